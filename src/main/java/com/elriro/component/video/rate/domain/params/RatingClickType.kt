package com.elriro.component.video.rate.domain.params

/**
 * What the user did: the like or dislike button toggles that rating, a double tap only likes.
 */
enum class RatingClickType {
    LIKE,
    DISLIKE,
    DOUBLE_TAP,
}
