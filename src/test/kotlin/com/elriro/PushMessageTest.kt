/*
 * Drives VotTakMessagingService end to end against the stub server. receive builds a service and
 * hands it a RemoteMessage, and waitForNotification reads what the shadow NotificationManager
 * posted. waitForReport polls the server's recorded events for a push-show or push-open report
 * naming a video. Taps are followed by launching the notification's saved intent by hand, so a
 * test can check both the notification and the report that opening it sends.
 */
package com.elriro

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.graphics.Bitmap
import android.graphics.Color
import android.os.PowerManager
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.orhanobut.hawk.Hawk
import com.prinotra.vottak.common.batch.domain.data.BatchData
import com.prinotra.vottak.notification.messaging.R
import com.prinotra.vottak.notification.messaging.push.ui.VotTakMessagingService
import com.prinotra.vottak.notification.messaging.push.ui.activity.NotificationActivity
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stub.server.Reply
import stub.server.addVideo
import stub.server.createAccount
import stub.server.deviceRoutes

/** Push messages: the service receives them, the right creator shows them and reports them. */
class PushMessageTest : AppTest() {

    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun allowNotifications() {
        // Each test starts with the notification permission granted on the shadow application.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @Test
    fun aVideoPushShowsItsImageAndItsTapOpensTheVideo() {
        // The account name takes the server's next id as a suffix, so it differs from names made
        // earlier in the sandbox.
        val video = server.addVideo(server.createAccount("pushed" + server.state.nextId()))
        // Serves a small red PNG at this path so the image download succeeds.
        server.route("test/push-image.png") { Reply(200, png()) }
        receive(
            "video" to video, "title" to "New video", "body" to "Watch it",
            "image" to server.url + "test/push-image.png", "priority" to "high",
        )
        val notification = waitForNotification()
        // A high-priority push lands on the channel whose id embeds the IMPORTANCE_HIGH value.
        assertEquals("push_channel_${NotificationManager.IMPORTANCE_HIGH}", notification.channelId)
        // A video push with a loaded image gets the custom small layout as its content view.
        assertEquals(R.layout.notification_small_layout, notification.contentView.layoutId)
        // tertiaryInfo is "server" when the image was fetched, and "no-image" in the text-only
        // test below.
        assertEquals("server", waitForReport(video).get("tertiaryInfo").asString)
        // The tap's PendingIntent is never sent; its saved intent is read here and launched by
        // hand.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals("com.elriro.MainActivity", tap.component!!.className)
        ActivityScenario.launch<MainActivity>(tap).use {
            // Opening MainActivity with that intent sends a push-open report whose custom2 array
            // starts with "true"; use closes the scenario afterwards.
            assertEquals("true", waitForReport(video, "push-open").getAsJsonArray("custom2")[0].asString)
        }
    }

    @Test
    fun aFullScreenPushWhileTheScreenIsOffOpensThroughItsOwnScreen() {
        // With the device not interactive, a fullScreen push carries a full-screen intent.
        shadowOf(app.getSystemService(PowerManager::class.java)).setIsInteractive(false)
        receive("video" to "clip-4.mp4", "title" to "Wake up", "body" to "Now", "fullScreen" to "true")
        val full = shadowOf(waitForNotification().fullScreenIntent).savedIntent
        // Builds NotificationActivity straight from that intent and runs its set-up, so its views
        // can be read and clicked.
        val screen = Robolectric.buildActivity(NotificationActivity::class.java, full).setup().get()
        assertEquals("Wake up", screen.findViewById<TextView>(R.id.text_view_notification_title).text)
        screen.findViewById<View>(R.id.button_notification_open).performClick()
        // The open button starts MainActivity; that started intent is relaunched under
        // ActivityScenario so its push-open report can be checked.
        ActivityScenario.launch<MainActivity>(shadowOf(screen).nextStartedActivity).use {
            assertEquals("fullscreen", waitForReport("clip-4.mp4", "push-open").get("secondaryInfo").asString)
        }
    }

    @Test
    fun aPushWithoutAnImageIsShownAsText() {
        receive("video" to "clip-2.mp4", "title" to "Only words", "body" to "No picture")
        val notification = waitForNotification()
        // With no image there is no custom content view; the title lives only in the standard
        // extras.
        assertNull(notification.contentView)
        assertEquals("Only words", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("no-image", waitForReport("clip-2.mp4").get("tertiaryInfo").asString)
    }

    @Test
    fun aPushWithoutAVideoIsShownAsTextEvenWithAnImage() {
        server.route("test/push-image.png") { Reply(200, png()) }
        receive("title" to "News", "body" to "Something new", "image" to server.url + "test/push-image.png")
        val notification = waitForNotification()
        // Without a video the image is ignored and the push stays plain text.
        assertNull(notification.contentView)
        assertEquals("News", notification.extras.getString(Notification.EXTRA_TITLE))
    }

    @Test
    fun anActivityPushAsksForItsAuthorsProfile() {
        // Counts earlier profile calls first, since other tests in the sandbox may have made some;
        // the check needs only the count to grow.
        val before = server.state.calls.count { it == "app/user/external-profile" }
        receive("type" to "activity", "title" to "New follower", "body" to "someone followed you", "usernames" to "someone")
        assertEquals("New follower", waitForNotification().extras.getString(Notification.EXTRA_TITLE))
        assertTrue(server.state.calls.count { it == "app/user/external-profile" } > before)
    }

    @Test
    fun aNewTokenRegistersTheDeviceAgain() {
        // onNewToken is called directly on a created service; the server's device record is then
        // expected to carry the new token.
        Robolectric.buildService(VotTakMessagingService::class.java).create().get().onNewToken("token-2")
        waitUntil(message = "the device registered with the new token") {
            server.state.devices.values.any { it.get("pushToken")?.asString == "token-2" }
        }
    }

    @Test
    fun withoutAClientIdTheReportIsQueued() {
        // Device creation fails, so the app gets no client id to send the report with.
        server.route("app/device/create") { Reply.error(503, "down") }
        try {
            receive("video" to "clip-3.mp4", "title" to "Later", "body" to "Queued report")
            waitForNotification()
            waitUntil(message = "the report queued") {
                // The report waits in Hawk's batch_events list instead; the base class empties
                // Hawk after each test.
                Hawk.get<List<BatchData>?>("batch_events", null).orEmpty()
                    .any { it.event == "push-show" && it.videoName == "clip-3.mp4" }
            }
            assertFalse(reports().any { it.get("videoName")?.asString == "clip-3.mp4" })
        } finally {
            // Restores the stub's normal device routes even when an assertion failed, so later
            // tests can register again.
            server.deviceRoutes()
        }
    }

    private fun receive(vararg data: Pair<String, String>) {
        // A new service for each message, created through Robolectric so its onCreate runs first.
        val service = Robolectric.buildService(VotTakMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").setData(mapOf(*data)).build())
    }

    private fun waitForNotification(): Notification {
        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        waitUntil(message = "a notification") { manager.allNotifications.isNotEmpty() }
        // single fails if more than one notification was posted, so each test must post exactly
        // one.
        return manager.allNotifications.single()
    }

    /**
     * Keeps only the server's recorded events whose event field equals event.
     */
    private fun reports(event: String = "push-show") =
        server.state.events.map { it.asJsonObject }.filter { it.get("event")?.asString == event }

    private fun waitForReport(videoName: String, event: String = "push-show") = run {
        waitUntil(message = "the $event report") { reports(event).any { it.get("videoName")?.asString == videoName } }
        // After the wait, returns the last matching report, so a later report for the same video
        // wins over an earlier one.
        reports(event).last { it.get("videoName")?.asString == videoName }
    }

    /**
     * Encodes a 32 by 18 red bitmap as PNG; the quality value has no effect on PNG.
     */
    private fun png(): ByteArray = ByteArrayOutputStream().also {
        Bitmap.createBitmap(32, 18, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
            .compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()
}
