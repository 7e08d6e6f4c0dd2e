package com.elriro.component.ui.settings.models

/** A push-notification switch: all of them, or one kind. */
enum class NotificationType {
    ALL,
    COMMENTS,
    LIKES,
    MENTIONS,
    MESSAGES,
}
