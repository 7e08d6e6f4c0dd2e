/*
 * Builds a NotificationCompat.Builder with a channel, sound, tap intent and optional full-screen
 * intent, then posts a finished Notification after permission checks.
 * getDefaultNotificationBuilder must run before showNotification for the same
 * PushNotificationData, because the builder step sets isFullScreenSetup and the full-screen check
 * reads it later. Only a missing POST_NOTIFICATIONS grant stops posting. The other checks just
 * record their findings in notificationPermission and fullScreenPermission on the data object. One
 * time-seeded Random supplies PendingIntent request codes and fallback notification ids.
 */
package com.prinotra.vottak.notification.messaging.push.ui.notificationCreator

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.RingtoneManager
import android.os.Build
import android.os.PowerManager
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.prinotra.vottak.notification.messaging.R
import com.prinotra.vottak.notification.messaging.pendingIntentFlagImmutableOrOneShot
import com.prinotra.vottak.notification.messaging.push.ui.NotificationIntent
import com.prinotra.vottak.notification.messaging.push.ui.activity.NotificationActivity
import com.prinotra.vottak.notification.messaging.push.ui.data.NotificationPermission
import com.prinotra.vottak.notification.messaging.push.ui.data.PushNotificationData
import com.prinotra.vottak.notification.messaging.push.ui.notificationCancel.notifyCancelable
import kotlin.random.Random

/**
 * Базовый класс для создания нотификейшн.
 */
abstract class NotificationCreatorBase : NotificationCreator {

    /**
     * Игошный рандом, чтобы Id не совпадали у PendingIntent-ов
     */
    private val random: Random = Random(System.currentTimeMillis())

    /**
     * Дефолтный билдер уведомления.
     */
    protected fun getDefaultNotificationBuilder(
        context: Context,
        pushNotificationData: PushNotificationData
    ): NotificationCompat.Builder {
        // A fresh request code on each call keeps PendingIntents for different pushes apart. The
        // system treats PendingIntents with the same request code and an equal intent as one and
        // returns the existing one.
        val notificationId = random.nextInt()
        // SINGLE_TOP lets an instance of the target activity that is already on top receive the
        // intent, instead of a new one being stacked.
        val resultPendingIntent = PendingIntent.getActivity(
            context,
            notificationId,
            NotificationIntent.createIntent(
                context,
                Class.forName("com.elriro.MainActivity"),
                Intent.FLAG_ACTIVITY_SINGLE_TOP,
                pushNotificationData
            ),
            pendingIntentFlagImmutableOrOneShot
        )
        val uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val priority = pushNotificationData.pushConfiguration.priority
        // The channel id embeds the priority's channel importance, so each importance level gets
        // its own channel, e.g. priorityChannel 4 fills the resource's placeholder with "4".
        val channel = context.getString(
            R.string.firebase_channel_id_default,
            priority.priorityChannel.toString()
        )
        // On API 26 and above a notification only shows on a channel that exists, so the channel
        // is created before the builder is returned.
        createNotificationChannelIfNeeded(context, channel, priority.priorityChannel)
        // Auto-cancel removes the notification on tap. setOnlyAlertOnce keeps sound and vibration
        // from repeating when a notification with the same id is updated.
        val builder: NotificationCompat.Builder =
            NotificationCompat.Builder(context, channel)
                .setSmallIcon(R.drawable.ic_stat_vottak_logo_transparent)
                .setColor(ContextCompat.getColor(context, R.color.black_900))
                .setAutoCancel(true)
                .setOnlyAlertOnce(true)
                .setSound(uri)
                .setContentIntent(resultPendingIntent)
                .setPriority(priority.priorityNotification)
        // Runs after the base builder is configured, and as a side effect sets
        // pushNotificationData.isFullScreenSetup.
        tryCreateFullScreenIntent(builder, context, pushNotificationData, notificationId)
        return builder
    }

    /**
     * Показ уведомления.
     */
    protected fun showNotification(
        context: Context,
        notification: Notification,
        pushNotificationData: PushNotificationData
    ) {
        // Pushes with the same video name hash to the same id, so a later one replaces the earlier
        // notification. Without a video name a random id is used, so such notifications generally
        // stack.
        val notificationId = getUniqueNotificationId(pushNotificationData)

        // The block runs only when POST_NOTIFICATIONS is granted. The other checks inside
        // checkPermission only record state and still let it run.
        checkPermission(context, pushNotificationData) {

            // Below API 23 the notification is posted directly. From 23 on it goes through
            // notifyCancelable with the same manager, id and data.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                getNotificationManager(context).notify(
                    notificationId,
                    notification
                )
            } else {
                notifyCancelable(
                    getNotificationManager(
                        context
                    ), context, notificationId, pushNotificationData, notification
                )
            }
        }
    }

    /**
     * Создание уникального id для нотификейшена
     */
    private fun getUniqueNotificationId(pushNotificationData: PushNotificationData): Int {
        return pushNotificationData.videoPushData.videoName?.hashCode() ?: random.nextInt()
    }

    /**
     * Попытка создать full screen интент
     */
    private fun tryCreateFullScreenIntent(
        builder: NotificationCompat.Builder,
        context: Context,
        pushNotificationData: PushNotificationData,
        id: Int
    ) {
        // The screen counts as off when PowerManager is unavailable or the query throws, which
        // favours showing the full-screen intent.
        val isScreenOff = try {
            ContextCompat.getSystemService(context, PowerManager::class.java)?.let {
                !it.isInteractive()
            } ?: true
        } catch (e: Exception) {
            true
        }

        // True only when the configuration asks for full screen and the screen is off. It is kept
        // on the data object so that checkFullScreenOff later knows whether to check the
        // full-screen permission.
        pushNotificationData.isFullScreenSetup =
            pushNotificationData.pushConfiguration.fullScreenIntent && isScreenOff
        if (pushNotificationData.isFullScreenSetup) {
            // This reuses the notification's request code, but the intent targets
            // NotificationActivity rather than the tap target, so it stays distinct from the
            // content PendingIntent. The true argument marks it high priority, and CATEGORY_ALARM
            // is set alongside it.
            builder.setFullScreenIntent(
                PendingIntent.getActivity(
                    context,
                    id,
                    NotificationIntent.createIntent(
                        context,
                        NotificationActivity::class.java,
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK,
                        pushNotificationData
                    ),
                    pendingIntentFlagImmutableOrOneShot
                ),
                true
            )
                .setCategory(NotificationCompat.CATEGORY_ALARM)
        }
    }

    /**
     * Возвращает менеджер нотификейшна.
     */
    private fun getNotificationManager(context: Context) =
        NotificationManagerCompat.from(context)

    /**
     * Создание канала нотификейшн
     */
    private fun createNotificationChannelIfNeeded(
        context: Context,
        channelId: String,
        importance: Int
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The name and description are identical, e.g. importance 4 gives the app name
            // followed by "_4".
            val channelDescription =
                context.getString(R.string.app_name_prod) + "_" + importance
            val name = context.getString(R.string.app_name_prod) + "_" + importance
            val mChannel = NotificationChannel(channelId, name, importance).apply {
                lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                description = channelDescription
                enableLights(true)
                enableVibration(true)
                setShowBadge(true)
            }
            // For an existing id the system keeps the user's settings and only updates fields such
            // as the name and description, so repeating this for each notification does not reset
            // a channel the user has changed.
            getNotificationManager(context).createNotificationChannel(
                mChannel
            )
        }

    }

    /**
     * ПРовека наличия разрешения.
     */
    private inline fun checkPermission(
        context: Context,
        pushNotificationData: PushNotificationData,
        onAllow: () -> Unit
    ) {
        // A missing POST_NOTIFICATIONS grant replaces the permission record and returns without
        // calling onAllow, so nothing is posted.
        if (ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            pushNotificationData.notificationPermission =
                NotificationPermission(false, "notification permission is not granted")
            return
        }
        val notificationManager = getNotificationManager(context)
        // Order matters here. checkNotificationOff replaces the record outright, the channel check
        // then appends to its message, and the full-screen check runs last and reads
        // isNotificationAvailable as set by both.
        notificationManager.checkNotificationOff(pushNotificationData)
        notificationManager.checkNotificationChannelOff(pushNotificationData)
        notificationManager.checkNotificationFullScreenOff(pushNotificationData)
        // onAllow runs even when the checks above marked notifications unavailable, since their
        // result is only recorded.
        onAllow()
    }

    /**
     * проверка отключенности канала нотификейшена
     */
    private fun NotificationManagerCompat.checkNotificationChannelOff(pushNotificationData: PushNotificationData) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }

        // Every channel of the app is inspected, not only the one this notification uses, so any
        // blocked channel marks the push unavailable.
        getNotificationChannels()
            .forEach { channel ->
                if (channel.importance == NotificationManagerCompat.IMPORTANCE_NONE) {
                    pushNotificationData.notificationPermission =
                        pushNotificationData.notificationPermission.copy(
                            isNotificationAvailable = false,
                            errorMessage = pushNotificationData.notificationPermission.errorMessage.let {
                                // Messages are chained: a non-empty message gets a comma before
                                // the channel text, so two blocked channels put both names in one
                                // string.
                                if (it.isEmpty()) {
                                    ""
                                } else {
                                    "$it, "
                                }
                            } + " channel ${channel.name} is blocked by user"
                        )
                }
            }
    }

    /**
     * Проверка отключенности нотификейшенов.
     */
    private fun NotificationManagerCompat.checkNotificationOff(pushNotificationData: PushNotificationData) {
        // A new record is created here, dropping any earlier message, which relies on this check
        // running first in checkPermission.
        if (!areNotificationsEnabled()) {
            pushNotificationData.notificationPermission =
                NotificationPermission(false, "notification is blocked by user")
        }
    }

    /**
     * Проверка полноэрканных нотификейшенов.
     */
    private fun NotificationManagerCompat.checkNotificationFullScreenOff(pushNotificationData: PushNotificationData) {
        // Skipped when notifications are already unavailable, which leaves fullScreenPermission as
        // it was.
        if (!pushNotificationData.notificationPermission.isNotificationAvailable) {
            return
        }
        if (pushNotificationData.isFullScreenSetup) {
            // When the system allows full-screen intents for this app, a default
            // NotificationPermission() is stored; otherwise a denied record with a message is
            // stored.
            if (!canUseFullScreenIntent()) {
                pushNotificationData.fullScreenPermission =
                    NotificationPermission(false, "full screen blocked by system")
            } else {
                pushNotificationData.fullScreenPermission = NotificationPermission()
            }
        }
    }

}
