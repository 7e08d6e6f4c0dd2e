/*
 * Feeds FirebasePushMessageParser hand-built RemoteMessages in the test application's context and
 * checks the values it falls back to. Each case supplies only a data map. The parse helper wraps
 * that map in a message with a fixed sender and hands it to a new parser, so the cases share no
 * parser state.
 */
package com.elriro

import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.prinotra.vottak.notification.messaging.push.ui.data.push.PushPriority
import com.prinotra.vottak.notification.messaging.push.ui.data.push.PushType
import com.prinotra.vottak.notification.messaging.push.ui.parse.FirebasePushMessageParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

/** What the parser makes of values it can't read. */
class PushMessageParserTest : AppTest() {

    private fun parse(vararg data: Pair<String, String>) = FirebasePushMessageParser().parse(
        ApplicationProvider.getApplicationContext(),
        RemoteMessage.Builder("sender@fcm.googleapis.com").setData(mapOf(*data)).build(),
    )

    @Test
    fun unreadableValuesTakeTheirDefaults() {
        // Every value here is unreadable: an unknown type and priority, a delay that is not a
        // number, a fullScreen that is not a boolean and a blank video; with no image key,
        // largeIconPath comes out empty.
        val push = parse("type" to "broadcast", "priority" to "urgent", "delay" to "soon", "fullScreen" to "yes", "video" to " ")
        assertEquals(PushType.REGULAR, push.pushConfiguration.pushType)
        assertEquals(PushPriority.DEFAULT, push.pushConfiguration.priority)
        assertFalse(push.pushConfiguration.fullScreenIntent)
        assertNull(push.pushDelay)
        assertNull(push.videoPushData.videoName)
        assertEquals("", push.largeIconPath)
    }

    @Test
    fun aPushWithoutATitleIsTitledWithTheAppName() {
        // Type matching ignores case ("Activity" gives ACTIVITY), a negative delay is dropped like
        // an unreadable one, and usernames are trimmed with blank entries removed.
        val push = parse("type" to "Activity", "delay" to "-5", "usernames" to " ann, ,bob ")
        assertEquals("Bablago", push.title)
        assertEquals(PushType.ACTIVITY, push.pushConfiguration.pushType)
        assertNull(push.pushDelay)
        assertEquals(listOf("ann", "bob"), push.usernames)
    }
}
