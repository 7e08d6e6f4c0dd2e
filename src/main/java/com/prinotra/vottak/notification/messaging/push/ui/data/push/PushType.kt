package com.prinotra.vottak.notification.messaging.push.ui.data.push

/**
 * REGULAR: a push about a video; ACTIVITY: a push about another user's activity (a follow, a
 * message).
 */
enum class PushType {
    REGULAR,
    ACTIVITY,
}
