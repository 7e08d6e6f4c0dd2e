package com.prinotra.vottak.notification.messaging.push.ui.data

/**
 * Which image a shown push carried: none, the one from the server, or the default one.
 */
enum class ImageStatus(val status: String) {
    NO_IMAGE("no-image"),
    SERVER("server"),
    DEFAULT("default"),
}
