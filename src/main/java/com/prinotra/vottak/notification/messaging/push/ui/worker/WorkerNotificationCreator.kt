/*
 * Builds the ongoing progress notification shown while a worker runs, with a cancel button that
 * fires the caller's PendingIntent. Each build first registers the notification channel on Android
 * O and later, then applies the shared icon and colour before adding the progress fields.
 */
package com.prinotra.vottak.notification.messaging.push.ui.worker

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.prinotra.vottak.notification.messaging.R
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class WorkerNotificationCreator @Inject constructor(
    @ApplicationContext private val context: Context
) {
    /**
     * Resolved once at construction, and the same id is used both to register the channel and to
     * create every builder, so the two always match.
     */
    private val channelId = context.getString(R.string.worker_channel_id)

    /**
     * The bar has a fixed maximum of 100, so progress is expected to be 0 to 100; for example, 42
     * shows "42%" and a bar 42% full. Only-alert-once keeps repeated updates silent.
     */
    fun createNotification(intent: PendingIntent, progress: Int): Notification {
        return getDefaultBuilder()
            .setContentTitle(context.getString(R.string.notification_progress_title))
            .setContentText("$progress%")
            .setProgress(100, progress, false)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .addAction(
                android.R.drawable.ic_delete,
                context.getString(R.string.button_cancel),
                intent
            )
            .build()
    }

    private fun getDefaultBuilder(): NotificationCompat.Builder {
        // Runs on every build; re-creating a channel with an existing id keeps the importance the
        // user already has.
        createNotificationChannelIfNeeded(channelId)

        return NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_stat_vottak_logo_transparent)
            .setColor(ContextCompat.getColor(context, R.color.black_900))
    }

    private fun getNotificationManager(): NotificationManager {
        return context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    private fun createNotificationChannelIfNeeded(channelId: String) {
        // Channels exist only from API 26, and on older versions the builder ignores the channel
        // id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelName = context.getString(R.string.upload_video)
            val channelDescription = context.getString(R.string.app_name_prod)
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(channelId, channelName, importance).apply {
                description = channelDescription
            }

            getNotificationManager().createNotificationChannel(channel)
        }
    }
}
