package com.elriro.component.dictionary.domain.data.model

/**
 * What another user did that concerns this user, by the id the server uses for it.
 */
enum class UserActivityEnum(val id: Int) {
    VIDEO_LIKE(1),
    VIDEO_COMMENT(2),
    COMMENT_REPLY(3),
    COMMENT_LIKE(4),
    COMMENT_USER_MENTION(5),
    SUBSCRIBE(6),
    MESSAGE(7);

    companion object {
        fun fromId(id: Int): UserActivityEnum? = entries.firstOrNull { it.id == id }
    }
}
