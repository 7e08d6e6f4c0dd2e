package com.elriro.component.streaming.domain.utils

/** "mm:ss" of a duration; a negative one is shown by its size. */
fun formatMillisToMinutes(millis: Long): String {
    val seconds = kotlin.math.abs(millis) / 1000
    return "%02d:%02d".format(seconds / 60, seconds % 60)
}
