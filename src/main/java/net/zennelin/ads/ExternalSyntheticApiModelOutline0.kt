/*
 * Static helpers that build a NotificationChannel or MediaMuxer and set show-when-locked on a
 * NotificationActivity, each through one direct platform call with no shared state.
 */
package net.zennelin.ads

import android.app.NotificationChannel
import android.media.MediaMuxer
import com.prinotra.vottak.notification.messaging.push.ui.activity.NotificationActivity
import java.io.FileDescriptor
import java.io.IOException

object ExternalSyntheticApiModelOutline0 {
    @JvmStatic
    fun createNotificationChannel(id: String?, name: CharSequence?, importance: Int): NotificationChannel {
        return NotificationChannel(id, name, importance)
    }

    @JvmStatic
    @Throws(IOException::class)
    fun createMediaMuxer(
        fd: FileDescriptor?,
        format: Int
    ): MediaMuxer {
        // A null descriptor fails here with NullPointerException before MediaMuxer opens anything.
        return MediaMuxer(fd!!, format)
    }

    @JvmStatic
    fun doNothing() {}

    @JvmStatic
    fun setActivityShowWhenLocked(activity: NotificationActivity?, showWhenLocked: Boolean) {
        // A null activity throws NullPointerException here.
        activity!!.setShowWhenLocked(showWhenLocked)
    }

    @JvmStatic
    fun doNothingElse() {}
}
