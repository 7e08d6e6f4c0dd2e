/*
 * Walks the auth bottom sheet with clicks and typing by string resource, answering the Google or
 * Facebook screen with a result code. It then checks the user the stub server holds, the refresh
 * token in Hawk and the login count. unique() keeps usernames apart between tests that share the
 * server. Tests cover moving between sign-in and sign-up, Google sign-up followed by sign-in,
 * recovery after a cancel and a server failure, and an account flagged for deletion.
 */
package com.elriro.auth

import android.app.Activity
import androidx.activity.ComponentDialog
import com.elriro.R
import com.elriro.profile.ui.user.fragment.account_deleted.AccountDeletedDialog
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
        // All three options must be offered before the test switches pages.
        listOf(R.string.auth_option_google, R.string.auth_option_facebook, R.string.auth_option_email)
            .forEach { waitForText(string(it)) }
        click(string(R.string.sign_up))
        waitForText(string(R.string.sign_up_info))
        click(string(R.string.log_in))
        waitForText(string(R.string.log_in_info))
        // Back first goes back inside the sheet, then closes it.
        pressBack()
        // After one back, only the sign-up page shows, so back undoes the last switch.
        await(message = "the sign-up sheet alone") { shows(string(R.string.sign_up_info)) && !shows(string(R.string.log_in_info)) }
        pressBack()
        await(message = "the sign-in sheet alone") { shows(string(R.string.log_in_info)) && !shows(string(R.string.sign_up_info)) }
        pressBack()
        await(message = "the sheet closed") { sheet() == null }
    }

    @Test
    fun googleAccountSignsUpThenSignsIn() {
        // This account holds a username the sign-up below must refuse.
        val taken = account(unique("taken"), unique("taken") + "@example.com", "pw")
        openAuthSheet()
        click(string(R.string.auth_option_google))
        answerProviderScreen(Activity.RESULT_OK)
        // Not registered yet: the sign-up asks for the birth year and a username.
        click(string(R.string.auth_next))
        // The taken name in upper case is still refused, so the check ignores case.
        type(string(R.string.auth_username), taken.username.uppercase())
        click(string(R.string.auth_next))
        waitForText(string(R.string.auth_username_taken))
        val username = unique("gina")
        type(string(R.string.auth_username), username)
        click(string(R.string.auth_next))
        // Sign-up counts as one login.
        await(message = "signed up") { logins.count == 1 }
        val user = signedInUser()!!
        assertEquals(username, user.username)
        assertNotNull(user.googleUserId)
        assertTrue(user.email!!.endsWith("@gmail.example"))
        assertEquals("2000", user.profile("birthday"))
        // The server's refresh token table maps the token stored in Hawk to the new user.
        assertEquals(user.id, server.state.refreshTokens[Hawk.get("refresh_token")])
        await(message = "back on the main screen") { mainScreen()?.view?.isShown == true }

        // The same Google account again: registered, so it signs in.
        signOutLocally()
        openAuthSheet()
        click(string(R.string.auth_option_google))
        answerProviderScreen(Activity.RESULT_OK)
        // The same Google account now signs in to the same user id, with no sign-up steps.
        await(message = "signed in") { signedInUser()?.id == user.id }
        await(message = "the sheet closed") { sheet() == null }
        // The second login is the sign-in.
        assertEquals(2, logins.count)
    }

    @Test
    fun facebookSignUpAfterACancelAndAFailedRequest() {
        openAuthSheet()
        click(string(R.string.auth_option_facebook))
        // Cancelling the provider screen offers another method through the snackbar action.
        answerProviderScreen(Activity.RESULT_CANCELED)
        pressSnackbarAction(string(R.string.error_try_another_auth_method))

        // The server is down: the check fails and the sheet offers to repeat it.
        server.state.flags["down"] = true
        click(string(R.string.auth_option_facebook))
        answerProviderScreen(Activity.RESULT_OK)
        pressSnackbarAction(string(R.string.error)) { server.state.flags.remove("down") }

        click(string(R.string.auth_next))
        val username = unique("fred")
        type(string(R.string.auth_username), username)
        click(string(R.string.auth_next))
        await(message = "signed up") { logins.count == 1 }
        assertEquals(username, signedInUser()!!.username)
        assertNotNull(signedInUser()!!.facebookUserId)
        // Only the Facebook id is linked. No Google id is set.
        assertNull(signedInUser()!!.googleUserId)
    }

    @Test
    fun anAccountToBeDeletedGetsTheDialogInsteadOfTheLogin() {
        // The Google account on the device is that of an account the server is to delete.
        val id = "7" + server.state.nextId()
        // The id written here, and the email built from its last six characters on the next line,
        // make the Google answer resolve to zed's account.
        androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>()
            .getSharedPreferences("google_sign_in_standin", 0).edit().putString("id", id).commit()
        val zed = account(unique("zed"), "user${id.takeLast(6)}@gmail.example", "pw")
        // This flags the profile as due for deletion, which the test expects to bring up the
        // dialog.
        server.state.profiles[zed.id]!!.addProperty("willBeDeleted", "2027-01-01")
        openAuthSheet()
        click(string(R.string.auth_option_google))
        answerProviderScreen(Activity.RESULT_OK)
        await(message = "the account-deleted dialog") {
            var shown = false
            scenario.onActivity { a -> shown = a.supportFragmentManager.fragments.any { it is AccountDeletedDialog } }
            shown
        }
        // The user is signed in, yet no login was counted, so the dialog takes the login's place.
        assertEquals(zed.id, signedInUser()?.id)
        assertEquals(0, logins.count)
    }

    /**
     * Back is sent through the sheet's own dispatcher, then Compose is left to settle before the
     * next check.
     */
    private fun pressBack() {
        scenario.onActivity { (sheet()!!.dialog as ComponentDialog).onBackPressedDispatcher.onBackPressed() }
        compose.waitForIdle()
    }
}
