/*
 * Routes each push to one of three creators and lets the chosen one build and show the
 * notification.
 */
package com.prinotra.vottak.notification.messaging.push.ui.notificationCreator

import android.content.Context
import com.prinotra.vottak.notification.messaging.push.ui.data.PushNotificationData
import com.prinotra.vottak.notification.messaging.push.ui.data.push.PushType
import com.prinotra.vottak.notification.messaging.push.ui.notificationCreator.activity.MessageSubscribeNotificationCreator
import com.prinotra.vottak.notification.messaging.push.ui.notificationCreator.empty.EmptyNotificationCreator
import com.prinotra.vottak.notification.messaging.push.ui.notificationCreator.regular.RegularNotificationCreator
import javax.inject.Inject

/**
 * Picks the creator for a push: an activity push shows the author's avatar, a push with a video
 * shows its image, and any other push is shown as text.
 */
class DifferentNotificationCreator @Inject internal constructor(
    private val regularNotificationCreator: RegularNotificationCreator,
    private val messageSubscribeNotificationCreator: MessageSubscribeNotificationCreator,
    private val emptyNotificationCreator: EmptyNotificationCreator,
) : NotificationCreator {

    override suspend fun createNotification(
        context: Context,
        pushNotificationData: PushNotificationData
    ) {
        // The type check comes first, so an ACTIVITY push goes to the avatar creator even when it
        // names a video. Only after that does a null, empty or blank video name fall to the text
        // creator. Example: REGULAR with videoName " " goes to emptyNotificationCreator, and
        // REGULAR with videoName "a.mp4" goes to regularNotificationCreator.
        val creator = when {
            pushNotificationData.pushConfiguration.pushType == PushType.ACTIVITY -> messageSubscribeNotificationCreator
            pushNotificationData.videoPushData.videoName.isNullOrBlank() -> emptyNotificationCreator
            else -> regularNotificationCreator
        }
        // Suspends until the chosen creator returns.
        creator.createNotification(context, pushNotificationData)
    }
}
