package com.elriro.component.video.rate.domain.params

/**
 * The user's rating of a video; [identifier] is the value the server keeps (VideoData.rating).
 */
enum class RatingEnum(val identifier: Int) {
    LIKE(1),
    NONE(0),
    DISLIKE(-1);

    companion object {
        fun fromIdentifier(identifier: Int): RatingEnum =
            entries.firstOrNull { it.identifier == identifier } ?: NONE
    }
}
