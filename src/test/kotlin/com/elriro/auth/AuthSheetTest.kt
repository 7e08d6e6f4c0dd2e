package com.elriro.auth

import android.app.Activity
import androidx.activity.ComponentDialog
import com.elriro.R
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The auth sheet and sign-in or sign-up with Google and Facebook. */
class AuthSheetTest : AuthTest() {

    @Test
    fun sheetSwitchesBetweenSignInAndSignUpAndBackClosesIt() {
        openAuthSheet()
        listOf(R.string.auth_option_google, R.string.auth_option_facebook, R.string.auth_option_email)
            .forEach { waitForText(string(it)) }
        click(string(R.string.sign_up))
        waitForText(string(R.string.sign_up_info))
        click(string(R.string.log_in))
        waitForText(string(R.string.log_in_info))
        // Back first goes back inside the sheet, then closes it.
        pressBack()
        waitForText(string(R.string.sign_up_info))
        pressBack()
        pressBack()
        waitUntil(message = "the sheet closed") { sheet() == null }
    }

    @Test
    fun googleAccountSignsUpThenSignsIn() {
        val taken = account(unique("taken"), unique("taken") + "@example.com", "pw")
        openAuthSheet()
        click(string(R.string.auth_option_google))
        answerProviderScreen(Activity.RESULT_OK)
        // Not registered yet: the sign-up asks for the birth year and a username.
        click(string(R.string.auth_next))
        type(string(R.string.auth_username), taken.username.uppercase())
        click(string(R.string.auth_next))
        waitForText(string(R.string.auth_username_taken))
        val username = unique("gina")
        type(string(R.string.auth_username), username)
        click(string(R.string.auth_next))
        waitUntil(message = "signed up") { signedInUser()?.username == username }
        val user = signedInUser()!!
        assertNotNull(user.googleUserId)
        assertTrue(user.email!!.endsWith("@gmail.example"))
        assertEquals("2000", user.profile("birthday"))
        assertEquals(user.id, server.state.refreshTokens[Hawk.get("refresh_token")])
        waitUntil(message = "back on the main screen") { mainScreen()?.view?.isShown == true }
        assertEquals(1, logins.count)

        // The same Google account again: registered, so it signs in.
        signOutLocally()
        openAuthSheet()
        click(string(R.string.auth_option_google))
        answerProviderScreen(Activity.RESULT_OK)
        waitUntil(message = "signed in") { signedInUser()?.id == user.id }
        waitUntil(message = "the sheet closed") { sheet() == null }
        assertEquals(2, logins.count)
    }

    @Test
    fun facebookSignUpAfterACancelAndAFailedRequest() {
        openAuthSheet()
        click(string(R.string.auth_option_facebook))
        answerProviderScreen(Activity.RESULT_CANCELED)
        pressSnackbarAction(string(R.string.error_try_another_auth_method))

        // The server has lost the device: the check fails and the sheet offers to repeat it.
        val clientId = Hawk.get<String>("device_client_id")
        val device = server.state.devices.remove(clientId)!!
        click(string(R.string.auth_option_facebook))
        answerProviderScreen(Activity.RESULT_OK)
        waitUntil(message = "the failed check") { server.state.calls.contains("app/auth/field-unique") }
        server.state.devices[clientId] = device
        pressSnackbarAction(string(R.string.error))

        click(string(R.string.auth_next))
        val username = unique("fred")
        type(string(R.string.auth_username), username)
        click(string(R.string.auth_next))
        waitUntil(message = "signed up") { signedInUser()?.username == username }
        assertNotNull(signedInUser()!!.facebookUserId)
        assertNull(signedInUser()!!.googleUserId)
        assertEquals(1, logins.count)
    }

    private fun pressBack() {
        scenario.onActivity { (sheet()!!.dialog as ComponentDialog).onBackPressedDispatcher.onBackPressed() }
        compose.waitForIdle()
    }
}
