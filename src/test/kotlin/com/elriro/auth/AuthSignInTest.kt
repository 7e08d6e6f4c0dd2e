/*
 * Tests the email sign-in of the auth sheet against the stub server. Each test makes its own
 * account, types into the fields and waits for the screen's answer before the next step. One test
 * signs in by username. The other resets a password with the code read from the server's state,
 * then signs in with the new password.
 */
package com.elriro.auth

import com.elriro.R
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** Sign-in with an email or username and a password, and password reset. */
class AuthSignInTest : AuthTest() {

    @Test
    fun signInWithAUsernameChecksTheAccountAndThePassword() {
        // The username and email come from unique, so accounts left by other tests can't match
        // ann.
        val ann = account(unique("ann"), unique("ann") + "@example.com", "secret1")
        openAuthSheet()
        click(string(R.string.auth_option_email))
        type(string(R.string.auth_email_or_username), unique("nobody"))
        type(string(R.string.auth_password), "secret1")
        click(string(R.string.log_in))
        waitForText(string(R.string.auth_unknown_account))

        type(string(R.string.auth_email_or_username), ann.username)
        // Only the first letter's case differs from the real password, yet the wrong-password
        // message must show and no token may be stored.
        type(string(R.string.auth_password), "Secret1")
        click(string(R.string.log_in))
        waitForText(string(R.string.auth_wrong_password))
        assertFalse(Hawk.contains("token"))

        type(string(R.string.auth_password), "secret1")
        click(string(R.string.log_in))
        // The OnLoginEvent listener that AuthTest registers before each test must count exactly
        // one sign-in.
        await(message = "signed in") { logins.count == 1 }
        assertEquals(ann.id, signedInUser()?.id)
        // Besides the access token, the refresh token kept in Hawk must map back to ann in the
        // server's table.
        assertEquals(ann.id, server.state.refreshTokens[Hawk.get("refresh_token")])
        await(message = "back on the main screen") { mainScreen()?.view?.isShown == true }
    }

    @Test
    fun passwordResetWithTheMailedCode() {
        val bob = account(unique("bob"), unique("bob") + "@example.com", "old-password")
        openAuthSheet()
        click(string(R.string.auth_option_email))
        click(string(R.string.auth_forgot_password))
        type(string(R.string.auth_email), unique("nobody") + "@example.com")
        click(string(R.string.auth_reset_send_code))
        waitForText(string(R.string.auth_email_not_registered))

        type(string(R.string.auth_email), bob.email!!)
        click(string(R.string.auth_reset_send_code))
        await(message = "the code mailed") { server.state.codes.containsKey(bob.email) }
        val code = server.state.codes[bob.email]!!
        // This is the mailed code plus one, kept to six digits: 123456 is typed as 123457, and
        // 999999 wraps to 000000, so it never equals the real code.
        type(string(R.string.auth_code), "%06d".format((code + 1) % 1_000_000))
        click(string(R.string.auth_next))
        waitForText(string(R.string.auth_code_invalid))
        type(string(R.string.auth_code), "%06d".format(code))
        click(string(R.string.auth_next))
        type(string(R.string.auth_new_password), "new-password")
        click(string(R.string.auth_next))
        // Polled until the reset has reached bob's account on the server.
        await(message = "the password changed") { bob.password == "new-password" }

        // Back on the sign-in screen, the new password signs in.
        type(string(R.string.auth_email_or_username), bob.email!!)
        type(string(R.string.auth_password), "new-password")
        click(string(R.string.log_in))
        await(message = "signed in") { signedInUser()?.id == bob.id }
    }
}
