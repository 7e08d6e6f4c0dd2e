/*
 * Tests of the screens reached from the own profile: editing the bio and avatar, logging out, and
 * the push-notification switches. openOwnProfile creates an account, signs in and waits until the
 * profile tab shows the username. The settings screen is then opened through the first button that
 * does not carry the Edit profile text. Each check reads the server's stored profile JSON, its
 * token map or its call log. The results of the photo picker are fed in through Robolectric's
 * shadow of the activity.
 */
package com.elriro.profile

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.widget.EditText
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import com.elriro.R
import com.elriro.component.ui.profile.EditProfileFragment
import com.elriro.component.ui.settings.NotificationsSettingsFragment
import com.elriro.component.ui.settings.SettingsFragment
import com.elriro.profile.ui.user.fragment.profile.UserProfileFragment
import com.google.android.material.switchmaterial.SwitchMaterial
import com.orhanobut.hawk.Hawk
import java.io.File
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import stub.server.createAccount

/** Edit profile, settings with logout, and the push-notification switches, reached from the own profile. */
class ProfileSettingsTest : ProfileAppTest() {

    private fun openOwnProfile(username: String): androidx.test.core.app.ActivityScenario<com.elriro.MainActivity> {
        val me = server.createAccount(username)
        signIn(me)
        val scenario = startToMainScreen()
        scenario.openProfileTab()
        scenario.waitForScreenInTab<UserProfileFragment>()
        waitForText(username)
        return scenario
    }

    /**
     * Searches depth-first for the first EditText. A child that is neither an EditText nor a
     * ViewGroup makes the cast throw, runCatching turns that into null so the search moves on, and
     * firstNotNullOf throws if no child yields one.
     */
    private fun android.view.View.editText(): EditText =
        this as? EditText ?: (this as android.view.ViewGroup).let { group ->
            (0 until group.childCount).firstNotNullOf { runCatching { group.getChildAt(it).editText() }.getOrNull() }
        }

    /**
     * Finds the id whose stored username matches. first() throws when nothing matches, so this
     * cannot be called after that profile has been removed from profiles.
     */
    private fun userId(username: String) = server.state.profiles.entries.first { it.value.get("username").asString == username }.key

    @Test
    fun editingTheBioAndTheAvatarReachesTheServer() {
        val scenario = openOwnProfile("set_editor")
        compose.onNode(hasText("Edit profile") and isButton).performClick()
        val edit = scenario.waitForScreen<EditProfileFragment>()
        // The username field shows set_editor once the edit screen has loaded the profile.
        waitUntil(message = "the profile shown") { edit.requireView().findViewById<android.widget.TextView>(R.id.tvUsernameValue).text == "set_editor" }

        scenario.click(R.id.btnChangeBio)
        // latestAlert is read straight after the click without waiting, so the bio dialog has to
        // be showing by then.
        val dialog = latestAlert()!!
        // The text field is searched for in the dialog window's view tree.
        dialog.window!!.decorView.editText().setText("Videos about birds")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil(message = "the bio on the server") {
            server.state.profiles[userId("set_editor")]!!.get("profileDescription").asString == "Videos about birds"
        }
        waitUntil(message = "the bio shown") {
            edit.requireView().findViewById<android.widget.TextView>(R.id.tvBioValue).text == "Videos about birds"
        }

        // A picked file that is no picture gets a message, and the spinner goes away.
        val notAPicture = File(edit.requireContext().cacheDir, "broken.png").apply { writeText("not a picture") }
        scenario.click(R.id.tvChangePhoto)
        // The click starts an activity for result. The shadow takes the captured request and
        // answers it with RESULT_OK and a file URI as the picked data.
        scenario.onActivity { activity ->
            val request = shadowOf(activity).nextStartedActivityForResult
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(notAPicture)))
        }
        waitUntil(message = "the message and no spinner") {
            var message: CharSequence? = null
            scenario.onActivity { message = it.findViewById<android.widget.TextView>(com.google.android.material.R.id.snackbar_text)?.text }
            // The check passes only when the snackbar shows the format error and the progress bar
            // is no longer shown.
            message == edit.getString(R.string.error_incorrect_file_format) && !edit.requireView().findViewById<android.view.View>(R.id.progressBar).isShown
        }
        scenario.saveScreen("edit-profile-not-a-picture")

        val picture = File(edit.requireContext().cacheDir, "picked.png")
        // A real 64 by 64 PNG, so this second pick is a valid picture.
        picture.outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        scenario.click(R.id.tvChangePhoto)
        scenario.onActivity { activity ->
            val request = shadowOf(activity).nextStartedActivityForResult
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        }
        // The upload gets a 20 000 ms limit. Success means an entry in avatars plus an avatar URL
        // on the profile that contains avatars/.
        waitUntil(timeoutMs = 20_000, message = "the avatar on the server") { server.state.avatars[userId("set_editor")] != null }
        assertTrue(server.state.profiles[userId("set_editor")]!!.get("avatar").asString.contains("avatars/"))
    }

    @Test
    fun logoutClearsTheSession() {
        val scenario = openOwnProfile("set_leaver")
        // The token is kept so the test can check that the server drops it.
        val token = Hawk.get<String>("token")
        // The first button that does not carry the Edit profile text opens the settings.
        compose.onAllNodes(isButton and hasText("Edit profile").not())[0].performClick()
        scenario.waitForScreen<SettingsFragment>()
        scenario.click(R.id.btnLogOut)
        // Hawk.get with a null default returns null once the key is deleted.
        waitUntil(message = "the session cleared") { Hawk.get<String?>("token", null) == null }
        waitUntil(message = "the token given up on the server") { !server.state.tokens.containsKey(token) }
        waitUntil(message = "the main screen again") {
            // The class is compared by simple name. A MainFragment with the bottom bar shown means
            // the app is back on the main screen.
            scenario.currentScreen()?.javaClass?.simpleName == "MainFragment" && scenario.view(R.id.bottomNavigationView)?.isShown == true
        }
    }

    @Test
    fun notificationSwitchesAreSaved() {
        val scenario = openOwnProfile("set_quiet")
        compose.onAllNodes(isButton and hasText("Edit profile").not())[0].performClick()
        scenario.waitForScreen<SettingsFragment>()
        scenario.click(R.id.btnNotifications)
        val screen = scenario.waitForScreen<NotificationsSettingsFragment>()
        fun switch(id: Int) = screen.requireView().findViewById<SwitchMaterial>(id)
        // Waits until the likes switch is checked, the state the test starts from.
        waitUntil(message = "the switches shown") { switch(R.id.switchLikesPushNotifications).isChecked }

        scenario.onActivity { switch(R.id.switchLikesPushNotifications).performClick() }
        // Reads the settings object afresh on each call, so every check sees the latest save.
        val settings = { server.state.profiles[userId("set_quiet")]!!.getAsJsonObject("settings") }
        waitUntil(message = "likes off on the server") { settings()?.get("pushLikes")?.asBoolean == false }
        // Turning off likes must leave pushAll on.
        assertTrue(settings()!!.get("pushAll").asBoolean)

        scenario.onActivity { switch(R.id.switchAllPushNotifications).performClick() }
        waitUntil(message = "all off on the server") { settings()?.get("pushAll")?.asBoolean == false }
        // With all notifications off, the comments switch is disabled, and the server has
        // pushLikes off as well.
        assertFalse(switch(R.id.switchCommentsPushNotifications).isEnabled)
        assertFalse(settings()!!.get("pushLikes").asBoolean)
    }

    @Test
    fun aSwitchTheServerRefusesTurnsBack() {
        val scenario = openOwnProfile("set_refused")
        compose.onAllNodes(isButton and hasText("Edit profile").not())[0].performClick()
        scenario.waitForScreen<SettingsFragment>()
        scenario.click(R.id.btnNotifications)
        val screen = scenario.waitForScreen<NotificationsSettingsFragment>()
        val likes = screen.requireView().findViewById<SwitchMaterial>(R.id.switchLikesPushNotifications)
        waitUntil(message = "the switches shown") { likes.isChecked }
        // Removing the profile makes the server refuse the save. assertNotNull confirms the
        // profile was there to remove.
        assertNotNull(server.state.profiles.remove(userId("set_refused")))
        // Save calls are counted before the tap, so the wait below needs a new one.
        val saves = server.state.calls.count { it == "app/user/update-settings" }
        scenario.onActivity { likes.performClick() }
        // The switch flips at once on the tap, before any reply arrives.
        assertFalse(likes.isChecked)
        waitUntil(message = "the switch back on") {
            // The check needs both a new save call and the switch checked again, so it turns back
            // only after the refused save.
            server.state.calls.count { it == "app/user/update-settings" } > saves && likes.isChecked
        }
    }
}
