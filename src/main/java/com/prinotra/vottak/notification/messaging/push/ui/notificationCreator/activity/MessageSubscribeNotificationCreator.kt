/*
 * Builds a notification for a message subscription that uses the author's avatar as its large
 * icon. createNotification looks up the author profile. showActivityPush loads the avatar from the
 * profile's URL. createActivityPush resizes the image and posts the notification through the base
 * class helpers. When the profile or the image cannot be had, the same push data goes to
 * EmptyNotificationCreator instead, and results that match no branch end the call without showing
 * anything.
 */
package com.prinotra.vottak.notification.messaging.push.ui.notificationCreator.activity

import android.content.Context
import android.graphics.Bitmap
import com.prinotra.vottak.notification.messaging.push.domain.ImageLoadStatus
import com.prinotra.vottak.notification.messaging.push.domain.NotificationImageRepository
import com.prinotra.vottak.notification.messaging.push.ui.data.PushNotificationData
import com.prinotra.vottak.notification.messaging.push.ui.imageCreator.ActivityImageCreator
import com.prinotra.vottak.notification.messaging.push.ui.notificationCreator.NotificationCreatorBase
import com.prinotra.vottak.notification.messaging.push.ui.notificationCreator.empty.EmptyNotificationCreator
import com.prinotra.vottak.user.settings.repository.get.UserSettingsRepository
import com.elriro.component.profile.author.domain.AuthorProfileRepository
import com.elriro.component.profile.author.domain.AuthorProfileResult
import com.elriro.component.profile.author.domain.param.AuthorProfileParams
import javax.inject.Inject

internal class MessageSubscribeNotificationCreator @Inject constructor(
    private val notificationImageRepository: NotificationImageRepository,
    private val emptyNotificationCreator: EmptyNotificationCreator,
    private val authorProfileRepository: AuthorProfileRepository,
    private val userSettingsRepository: UserSettingsRepository
) : NotificationCreatorBase() {

    override suspend fun createNotification(
        context: Context,
        pushNotificationData: PushNotificationData
    ) {
        // Only the first username is used to find the author. A null or empty list goes straight to
        // the empty notification.
        pushNotificationData.usernames?.takeIf { it.isNotEmpty() }?.let {
            // getClientId is read again on every call, so each profile request carries the value
            // currently held in user settings.
            val param = AuthorProfileParams(
                userUuid = userSettingsRepository.getClientId(),
                authorUsername = it.first()
            )
            // Success passes the avatar URL on to image loading and Error falls back to the empty
            // notification. Any other result reaches else and posts nothing.
            when (val result = authorProfileRepository.requestAuthorProfile(param)) {
                is AuthorProfileResult.Success -> {
                    showActivityPush(
                        context = context,
                        pushNotificationData = pushNotificationData,
                        imgUrl = result.authorProfileData.avatar
                    )
                }
                is AuthorProfileResult.Error -> {
                    emptyNotificationCreator.createNotification(
                        context = context,
                        pushNotificationData = pushNotificationData
                    )
                }
                else -> Unit
            }
        } ?: run {
            emptyNotificationCreator.createNotification(
                context = context,
                pushNotificationData = pushNotificationData
            )
        }
    }

    private suspend fun showActivityPush(
        context: Context,
        pushNotificationData: PushNotificationData,
        imgUrl: String
    ) {
        // NoImage and Error both fall back to the empty notification, so an author without a
        // usable avatar still gets a plain notification. Other statuses reach else and show
        // nothing.
        when (val status = notificationImageRepository.loadImage(imgUrl)) {
            is ImageLoadStatus.Success -> createActivityPush(
                context = context,
                pushNotificationData = pushNotificationData,
                largeIcon = status.bitmap
            )
            ImageLoadStatus.NoImage -> {
                emptyNotificationCreator.createNotification(
                    context = context,
                    pushNotificationData = pushNotificationData
                )
            }
            is ImageLoadStatus.Error -> {
                emptyNotificationCreator.createNotification(
                    context = context,
                    pushNotificationData = pushNotificationData
                )
            }
            else -> Unit
        }
    }

    private fun createActivityPush(
        context: Context,
        pushNotificationData: PushNotificationData,
        largeIcon: Bitmap?
    ) {
        // largeIcon is nullable. When it is null, no resize happens and setLargeIcon receives
        // null, so the notification is built without a large icon.
        val largeIconBitmap = largeIcon?.let {
            val largeImageCreator = ActivityImageCreator()
            largeImageCreator.resizeImage(context, it)
        }
        // The base class builder supplies the shared defaults, and only the title, body and large
        // icon are added here.
        val notification = getDefaultNotificationBuilder(context, pushNotificationData)
            .setContentTitle(pushNotificationData.title)
            .setContentText(pushNotificationData.body)
            .setLargeIcon(largeIconBitmap)
            .build()
        showNotification(
            context = context,
            notification = notification,
            pushNotificationData = pushNotificationData
        )
    }

}
