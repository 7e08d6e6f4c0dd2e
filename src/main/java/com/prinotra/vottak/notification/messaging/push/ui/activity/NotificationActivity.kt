/*
 * Sets up the lock-screen push screen. It lets the window show over the lock and wake the display,
 * then reads the push from the intent extra and fills in the title and body. On a tap, it hands
 * the same push to the main activity and closes.
 */
package com.prinotra.vottak.notification.messaging.push.ui.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import com.prinotra.vottak.notification.messaging.R
import com.prinotra.vottak.notification.messaging.push.ui.NotificationIntent
import com.prinotra.vottak.notification.messaging.push.ui.data.PushNotificationData

/**
 * The full-screen push, shown over the lock screen when a push comes while the screen is off.
 * A tap opens the push in the main screen, marked as opened from here.
 */
class NotificationActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // From API 27 these activity methods take over from the window flags, which are deprecated
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        } else {
            @Suppress("DEPRECATION")
            window.addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
            )
        }
        val pushData = IntentCompat.getParcelableExtra(
            intent, NotificationIntent.PUSH_NOTIFICATION_DATA, PushNotificationData::class.java
        )
        // Without the push extra there is nothing to show, so the screen closes before its layout
        // is inflated.
        if (pushData == null) {
            finish()
            return
        }
        setContentView(R.layout.activity_notification)
        findViewById<TextView>(R.id.text_view_notification_title).text = pushData.title
        findViewById<TextView>(R.id.text_view_notification_body).text = pushData.body
        findViewById<android.view.View>(R.id.button_notification_open).setOnClickListener {
            // The main activity is looked up by class name at run time, so renaming it makes this
            // tap throw ClassNotFoundException. SINGLE_TOP reuses that activity when it is already
            // on top. The FULL_SCREEN_INTENT extra holds the video name, or an empty string for a
            // push without a video.
            startActivity(
                NotificationIntent.createIntent(
                    this,
                    Class.forName("com.elriro.MainActivity"),
                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP,
                    pushData
                ).putExtra(NotificationIntent.FULL_SCREEN_INTENT, pushData.videoPushData.videoName.orEmpty())
            )
            // Closing here keeps this screen from staying over the lock once the push is opened.
            finish()
        }
    }
}
