/*
 * Holds app-wide constant strings and numbers plus one mutable global flag, appShared.
 */
package com.prinotra.vottak.common

object Const {
    const val BUNDLE_DATA_TAG = "bundle_data_tag"

    const val AVATAR_SIZE_MULTIPLY_SCALE = 0.5f

    const val BASE_ERROR_MESSAGE = "Unknown error"

    var appShared: Boolean = false
}
