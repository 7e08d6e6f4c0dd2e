package com.elriro.auth

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.test.core.app.ActivityScenario
import com.elriro.AppTest
import com.elriro.MainActivity
import com.elriro.R
import com.elriro.component.feature.main.ui.MainFragment
import com.orhanobut.hawk.Hawk
import com.prinotra.vottak.events.auth.OnLoginEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.robolectric.Shadows.shadowOf
import stub.server.User
import stub.server.newAccount

/**
 * Runs the app signed out and opens the auth sheet the way the main screen does for a signed-out
 * user: the profile tab calls AuthNavigator.toAuthBottomSheetFragment.
 */
abstract class AuthTest : AppTest() {

    /**
     * The compose test rule runs effects on an unconfined dispatcher, so a side effect posted from
     * a view model's worker thread would run its navigation there; queued, it runs on the main
     * thread as on a device (AndroidUiDispatcher).
     */
    private val effects = StandardTestDispatcher()

    @OptIn(ExperimentalTestApi::class)
    @get:Rule
    val compose = createEmptyComposeRule(effects)

    protected lateinit var scenario: ActivityScenario<MainActivity>

    /** Counts the OnLoginEvent broadcasts. */
    class LoginEvents {
        @Volatile
        var count = 0

        @Subscribe
        fun onLogin(event: OnLoginEvent) {
            count++
        }
    }

    protected val logins = LoginEvents()

    @Before
    fun listenForLogins() {
        EventBus.getDefault().register(logins)
    }

    @After
    fun stopListening() {
        EventBus.getDefault().unregister(logins)
        if (::scenario.isInitialized) scenario.close()
    }

    /** Waits as AppTest.waitUntil does, running the queued effects of the screens in between. */
    protected fun await(message: String, condition: () -> Boolean) = waitUntil(message = message) {
        effects.scheduler.runCurrent()
        condition()
    }

    protected fun string(id: Int): String =
        androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>().getString(id)

    /** Starts the app (first time) and taps the profile tab of the main screen. */
    protected fun openAuthSheet() {
        if (!::scenario.isInitialized) {
            scenario = launchMain()
            await(message = "the device registered") { Hawk.get<String?>("device_client_id", null) != null }
        }
        await(message = "the main screen") { mainScreen()?.view?.isShown == true }
        scenario.onActivity { mainScreen()!!.requireView().findViewById<View>(R.id.containerProfile).performClick() }
        waitForText(string(R.string.log_in_info))
    }

    protected fun mainScreen(): Fragment? {
        var screen: Fragment? = null
        scenario.onActivity { activity ->
            screen = activity.supportFragmentManager.fragments.firstOrNull()
                ?.childFragmentManager?.fragments?.firstOrNull { it is MainFragment }
        }
        return screen
    }

    /** The auth sheet on show, if any. */
    protected fun sheet(): DialogFragment? = mainScreen()?.childFragmentManager?.fragments
        ?.filterIsInstance<DialogFragment>()?.firstOrNull { it.dialog?.isShowing == true }

    protected fun shows(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    protected fun waitForText(text: String) = await(message = "\"$text\"") { shows(text) }

    protected fun click(text: String) {
        waitForText(text)
        compose.onNode(hasText(text) and hasClickAction()).performClick()
    }

    /**
     * The fields show what their view model holds, which takes its changes in intents of its own:
     * each step waits for the field to show it (a password field shows as many dots).
     */
    protected fun type(label: String, value: String) {
        waitForText(label)
        val field = compose.onNode(hasText(label) and hasSetTextAction())
        field.performTextClearance()
        await(message = "\"$label\" cleared") { shown(label).isEmpty() }
        field.performTextInput(value)
        await(message = "\"$label\" typed") { shown(label).length == value.length }
    }

    /** What the field with this label shows. */
    protected fun shown(label: String): String = compose.onNode(hasText(label) and hasSetTextAction())
        .fetchSemanticsNode().config.getOrNull(SemanticsProperties.EditableText)?.text.orEmpty()

    /**
     * Google's or Facebook's own screen answers: RESULT_OK is the user picking the account on the
     * device, RESULT_CANCELED backing out.
     */
    protected fun answerProviderScreen(resultCode: Int) {
        await(message = "the provider's screen") {
            var started = false
            scenario.onActivity { started = shadowOf(it).peekNextStartedActivityForResult() != null }
            started
        }
        scenario.onActivity { activity ->
            val request = shadowOf(activity).nextStartedActivityForResult
            shadowOf(activity).receiveResult(
                request.intent,
                resultCode,
                if (resultCode == Activity.RESULT_OK) Intent() else null
            )
        }
    }

    /** Presses the action of the snackbar that the sheet shows with this message. */
    protected fun pressSnackbarAction(message: String, beforePress: () -> Unit = {}) {
        var action: TextView? = null
        await(message = "the snackbar \"$message\"") {
            val decor = sheet()?.dialog?.window?.decorView
            val text = decor?.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
            action = decor?.findViewById(com.google.android.material.R.id.snackbar_action)
            text?.text?.toString() == message && action?.visibility == View.VISIBLE
        }
        beforePress()
        scenario.onActivity { action!!.performClick() }
    }

    /** The account the app is signed in to, by the token it keeps. */
    protected fun signedInUser(): User? =
        Hawk.get<String?>("token", null)?.let { server.state.tokens[it] }?.let { server.state.users[it] }

    protected fun signOutLocally() {
        Hawk.delete("token")
        Hawk.delete("refresh_token")
    }

    /** An account made on the server the way the in-app sign-up makes it. */
    protected fun account(username: String, email: String, password: String): User =
        server.newAccount(email, username, password, "1990")

    /** A field of the account's profile on the server. */
    protected fun User.profile(field: String): String = server.state.profiles[id]!!.get(field).asString

    protected val User.username: String get() = profile("username")

    protected fun unique(prefix: String) = prefix + server.state.nextId()
}
