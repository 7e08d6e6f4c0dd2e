package com.elriro.auth

import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.performScrollToIndex
import com.elriro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** The in-app sign-up: birth year, username, password, email, mailed code. */
class AuthSignUpTest : AuthTest() {

    @Test
    fun signUpWizardCreatesTheAccount() {
        openSignUpWizard()
        // The wheel shows 1900 to this year; the middle row is the one picked.
        compose.onNode(hasScrollToIndexAction()).performScrollToIndex(1990 - 1900)
        click(string(R.string.auth_next))
        val username = unique("dina")
        type(string(R.string.auth_username), username)
        click(string(R.string.auth_next))
        type(string(R.string.auth_password), "pass-word")
        click(string(R.string.auth_next))
        val email = "$username@example.com"
        type(string(R.string.auth_email), email)
        click(string(R.string.auth_next))

        await(message = "the code mailed") { server.state.codes.containsKey(email) }
        val code = server.state.codes[email]!!
        type(string(R.string.auth_code), "%06d".format((code + 1) % 1_000_000))
        click(string(R.string.auth_next))
        waitForText(string(R.string.auth_code_invalid))
        type(string(R.string.auth_code), "%06d".format(code))
        click(string(R.string.auth_next))

        await(message = "signed in to the new account") { logins.count == 1 }
        val user = signedInUser()!!
        assertEquals(username, user.username)
        assertEquals(email, user.email)
        assertEquals("pass-word", user.password)
        assertEquals("1990", user.profile("birthday"))
        await(message = "back on the main screen") { mainScreen()?.view?.isShown == true }
    }

    @Test
    fun aTakenEmailLeadsToSignInWithIt() {
        val taken = account(unique("eve"), unique("eve") + "@example.com", "pw")
        openSignUpWizard()
        click(string(R.string.auth_next))
        type(string(R.string.auth_username), unique("new"))
        click(string(R.string.auth_next))
        type(string(R.string.auth_password), "pw2")
        click(string(R.string.auth_next))
        type(string(R.string.auth_email), taken.email!!)
        click(string(R.string.auth_next))
        // The sign-in screen, with the address filled in.
        waitForText(string(R.string.auth_forgot_password))
        waitForText(taken.email!!)
        assertFalse(server.state.pendingSignUps.containsKey(taken.email!!.lowercase()))
    }

    private fun openSignUpWizard() {
        openAuthSheet()
        click(string(R.string.sign_up))
        click(string(R.string.auth_option_email))
        waitForText(string(R.string.auth_birth_year_title))
    }
}
