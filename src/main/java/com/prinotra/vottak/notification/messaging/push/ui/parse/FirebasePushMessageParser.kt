/*
 * Builds PushNotificationData from an FCM RemoteMessage in a single pass. Each field comes from
 * the data map first, then from the notification part when the message has one, then from a fixed
 * default.
 */
package com.prinotra.vottak.notification.messaging.push.ui.parse

import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import com.prinotra.vottak.notification.messaging.R
import com.prinotra.vottak.notification.messaging.push.ui.data.PushNotificationData
import com.prinotra.vottak.notification.messaging.push.ui.data.intent.VideoPushData
import com.prinotra.vottak.notification.messaging.push.ui.data.push.PushConfiguration
import com.prinotra.vottak.notification.messaging.push.ui.data.push.PushDelay
import com.prinotra.vottak.notification.messaging.push.ui.data.push.PushPriority
import com.prinotra.vottak.notification.messaging.push.ui.data.push.PushType
import javax.inject.Inject

/**
 * Reads a push from the message's data, falling back to its notification part for the texts and
 * the image. A value that is missing or can't be read takes its default: a regular push with the
 * default priority, no full-screen intent and no delay.
 */
class FirebasePushMessageParser @Inject constructor() {

    fun parse(context: Context, remoteMessage: RemoteMessage): PushNotificationData {
        val data = remoteMessage.data
        val notification = remoteMessage.notification
        // The elvis chains fall back only on null, so an empty data value such as title "" is kept
        // as it is. A blank video becomes null. fullScreen is true only for "true" in any letter
        // case. A delay of "5000" gives a 5000 ms PushDelay, while "0", "-5" or "abc" give none. A
        // usernames value of "a, b,," gives [a, b], and a missing key gives null rather than an
        // empty list.
        return PushNotificationData(
            videoPushData = VideoPushData(data[KEY_VIDEO]?.takeIf { it.isNotBlank() }),
            title = data[KEY_TITLE] ?: notification?.title ?: context.getString(R.string.app_name_prod),
            body = data[KEY_BODY] ?: notification?.body.orEmpty(),
            largeIconPath = data[KEY_IMAGE] ?: notification?.imageUrl?.toString().orEmpty(),
            pushConfiguration = PushConfiguration(
                pushType = enumOrNull<PushType>(data[KEY_TYPE]) ?: PushType.REGULAR,
                priority = enumOrNull<PushPriority>(data[KEY_PRIORITY]) ?: PushPriority.DEFAULT,
                fullScreenIntent = data[KEY_FULL_SCREEN].toBoolean(),
            ),
            pushDelay = data[KEY_DELAY]?.toLongOrNull()?.takeIf { it > 0 }?.let { PushDelay(it) },
            usernames = data[KEY_USERNAMES]?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() },
        )
    }

    /**
     * Matches constant names while ignoring case and surrounding spaces, so " high" gives HIGH. A
     * null or unknown value gives null, which the caller replaces with its default.
     */
    private inline fun <reified T : Enum<T>> enumOrNull(value: String?): T? =
        enumValues<T>().firstOrNull { it.name.equals(value?.trim(), ignoreCase = true) }

    /**
     * Keys looked up in the message's data map.
     */
    companion object {
        const val KEY_VIDEO = "video"
        const val KEY_TITLE = "title"
        const val KEY_BODY = "body"
        const val KEY_IMAGE = "image"
        const val KEY_TYPE = "type"
        const val KEY_PRIORITY = "priority"
        const val KEY_FULL_SCREEN = "fullScreen"
        const val KEY_DELAY = "delay"
        const val KEY_USERNAMES = "usernames"
    }
}
