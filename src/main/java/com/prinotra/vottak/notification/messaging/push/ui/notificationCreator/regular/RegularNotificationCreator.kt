/*
 * Builds a notification with custom RemoteViews layouts around an image loaded from the push
 * data's largeIconPath, then reports that the push was received. createNotification picks the
 * image source from the load status and records it in imageStatus. It then either hands a bitmap
 * to createRegularPush or delegates to EmptyNotificationCreator. createRegularPush fills a
 * collapsed layout and, on Android 12 and later, also fills an expanded layout with a rounded copy
 * of the image. It then posts the notification through the base class.
 */
package com.prinotra.vottak.notification.messaging.push.ui.notificationCreator.regular

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.prinotra.vottak.notification.messaging.R
import com.prinotra.vottak.notification.messaging.push.domain.ImageLoadStatus
import com.prinotra.vottak.notification.messaging.push.domain.NotificationImageRepository
import com.prinotra.vottak.notification.messaging.push.domain.event.NotificationEventRepository
import com.prinotra.vottak.notification.messaging.push.ui.data.ImageStatus
import com.prinotra.vottak.notification.messaging.push.ui.data.PushNotificationData
import com.prinotra.vottak.notification.messaging.push.ui.imageCreator.LargeImageCreator
import com.prinotra.vottak.notification.messaging.push.ui.notificationCreator.NotificationCreatorBase
import com.prinotra.vottak.notification.messaging.push.ui.notificationCreator.empty.EmptyNotificationCreator
import javax.inject.Inject

internal class RegularNotificationCreator @Inject constructor(
    private val notificationImageRepository: NotificationImageRepository,
    private val emptyNotificationCreator: EmptyNotificationCreator,
    private val notificationEventRepository: NotificationEventRepository
) : NotificationCreatorBase() {

    override suspend fun createNotification(
        context: Context,
        pushNotificationData: PushNotificationData
    ) {
        // A failed load still carries defaultBitmap, so it produces the full custom notification,
        // marked DEFAULT instead of SERVER. Only NoImage switches to the empty notification.
        when (val status =
            notificationImageRepository.loadImage(pushNotificationData.largeIconPath)) {
            is ImageLoadStatus.Success -> {
                // imageStatus is written on the shared push data before any notification is built,
                // so the creator and the later receipt report both see it.
                pushNotificationData.imageStatus = ImageStatus.SERVER
                createRegularPush(
                    context = context,
                    pushNotificationData = pushNotificationData,
                    largeIcon = status.bitmap
                )
            }
            is ImageLoadStatus.Error -> {
                pushNotificationData.imageStatus = ImageStatus.DEFAULT
                createRegularPush(
                    context = context,
                    pushNotificationData = pushNotificationData,
                    largeIcon = status.defaultBitmap
                )
            }
            ImageLoadStatus.NoImage -> {
                pushNotificationData.imageStatus = ImageStatus.NO_IMAGE
                emptyNotificationCreator.createNotification(
                    context = context,
                    pushNotificationData = pushNotificationData
                )
            }
            else -> Unit
        }
        // The report runs after every branch, including the else case that posts nothing. In that
        // case imageStatus is left as it was on arrival.
        notificationEventRepository.sendReportReceived(pushNotificationData = pushNotificationData)
    }

    private fun createRegularPush(
        context: Context,
        pushNotificationData: PushNotificationData,
        largeIcon: Bitmap
    ) {
        // The collapsed layout is filled first because both version branches reuse it. Only the
        // bitmap placed in it differs between them.
        val notificationLayout =
            RemoteViews(context.packageName, R.layout.notification_small_layout)
        notificationLayout.setTextViewText(
            R.id.text_view_notification_title,
            pushNotificationData.title
        )
        notificationLayout.setTextViewText(
            R.id.text_view_notification_body,
            pushNotificationData.body
        )
        // VERSION_CODES.S is Android 12, API 31. Only from there on are an expanded layout and
        // heads-up view attached.
        val notification = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val largeImageCreator = LargeImageCreator()
            // One rounded copy of largeIcon is made, passing 70f, and it is shared by the expanded
            // and collapsed layouts.
            val bitmap = largeImageCreator.createLargeImageRoundedBitmap(context, largeIcon, 70f)
            val notificationLayoutExpanded =
                RemoteViews(context.packageName, R.layout.notification_big_layout)
            notificationLayoutExpanded.setTextViewText(
                R.id.text_view_notification_title,
                pushNotificationData.title
            )
            notificationLayoutExpanded.setTextViewText(
                R.id.text_view_notification_body,
                pushNotificationData.body
            )
            notificationLayoutExpanded.setImageViewBitmap(R.id.image_view_notification, bitmap)
            val defaultNotificationBuilder =
                getDefaultNotificationBuilder(context, pushNotificationData)
            // The collapsed layout also serves as the heads-up view, so on Android 12 and later
            // every custom view shows the rounded bitmap.
            notificationLayout.setImageViewBitmap(R.id.image_view_notification, bitmap)
            // DecoratedCustomViewStyle has the system draw its standard notification decoration
            // around the custom content views.
            defaultNotificationBuilder.setCustomContentView(notificationLayout)
                .setCustomHeadsUpContentView(notificationLayout)
                .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                .setCustomBigContentView(notificationLayoutExpanded)
                .build()
        } else {
            // Below Android 12, only the collapsed layout is set, and it gets the unrounded
            // largeIcon.
            val defaultNotificationBuilder =
                getDefaultNotificationBuilder(context, pushNotificationData)
            notificationLayout.setImageViewBitmap(R.id.image_view_notification, largeIcon)
            defaultNotificationBuilder.setCustomContentView(notificationLayout)
                .build()
        }

        showNotification(
            context = context,
            notification = notification,
            pushNotificationData = pushNotificationData
        )
    }

}
