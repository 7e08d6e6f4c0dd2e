/*
 * Drives the in-app sign-up wizard from the auth sheet against the stub server, through the birth
 * year, username, password and email steps and then the code the server mails. The private helpers
 * open a fresh wizard and walk its first steps, so each test starts at the step it checks. A
 * finished sign-up is read back through the token kept in Hawk. Besides the full path, the tests
 * check that a taken email hands over to the sign-in screen and that every new wizard opens with
 * empty fields.
 */
package com.elriro.auth

import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.performScrollToIndex
import com.elriro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import stub.server.User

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
        // A wrong code goes first: the mailed one plus one, mod 1_000_000, so 999999 becomes
        // 000000. The error must show before the right code is accepted.
        type(string(R.string.auth_code), "%06d".format((code + 1) % 1_000_000))
        click(string(R.string.auth_next))
        waitForText(string(R.string.auth_code_invalid))
        type(string(R.string.auth_code), "%06d".format(code))
        click(string(R.string.auth_next))

        // The wizard ends by signing in, which shows as the first OnLoginEvent.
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
        openSignUpWizardAs(unique("new"))
        type(string(R.string.auth_password), "pw2")
        click(string(R.string.auth_next))
        type(string(R.string.auth_email), taken.email!!)
        click(string(R.string.auth_next))
        // The sign-in screen, with the address filled in.
        waitForText(string(R.string.auth_forgot_password))
        waitForText(taken.email!!)
        // No pending sign-up may be left for the taken address, and the server keys these by the
        // lowercased email.
        assertFalse(server.state.pendingSignUps.containsKey(taken.email!!.lowercase()))

        // A login typed instead of the filled-in address stays after a look at the password reset.
        type(string(R.string.auth_email_or_username), taken.username)
        click(string(R.string.auth_forgot_password))
        waitForText(string(R.string.auth_reset_send_code))
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        waitForText(string(R.string.auth_forgot_password))
        // A second of running queued effects, so any late change to the field would show before
        // the check.
        val settled = System.currentTimeMillis() + 1_000
        await(message = "the screen settled") { System.currentTimeMillis() > settled }
        assertEquals(taken.username, shown(string(R.string.auth_email_or_username)))
        scenario.saveScreen("sign-in-login-kept")

        type(string(R.string.auth_password), "pw")
        click(string(R.string.log_in))
        await(message = "signed in") { signedInUser()?.id == taken.id }
        // The wizard beneath the sign-in screen has closed too.
        await(message = "back on the main screen") { mainScreen()?.view?.isShown == true }
        scenario.saveScreen("taken-email-signed-in")

        // A new wizard opens empty after that sign-in, and again after one left with back at its email step.
        signOutLocally()
        // The first pass follows the sign-in above. The second follows the first pass, which left
        // the wizard with back.
        for (after in listOf("sign-in", "back")) {
            openSignUpWizardAs(unique("new"))
            waitForText(string(R.string.auth_password))
            assertEquals("", shown(string(R.string.auth_password)))
            scenario.saveScreen("new-wizard-password-after-$after")
            type(string(R.string.auth_password), "pw3")
            click(string(R.string.auth_next))
            // Back is pressed from each step in turn, and the back on the birth-year step leaves
            // the wizard.
            for (step in listOf(R.string.auth_email, R.string.auth_password, R.string.auth_username, R.string.auth_birth_year_title)) {
                waitForText(string(step))
                scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            }
            await(message = "the wizard left") { mainScreen()?.view?.isShown == true }
        }
    }

    @Test
    fun eachSignUpStartsEmptyAndMakesItsOwnAccount() {
        val fay = signUpAs("fay", "fay-password")
        signOutLocally()
        val gus = signUpAs("gus", "gus-password")
        // Two sign-ups in one app run must not reuse the first account.
        assertNotEquals(fay.id, gus.id)
        assertEquals("fay-password", fay.password)
        assertEquals("gus-password", gus.password)
        assertEquals(gus.username + "@example.com", gus.email)
    }

    /** Goes through the wizard as a new user, whose password and email steps open empty. */
    private fun signUpAs(name: String, password: String): User {
        val username = unique(name)
        val email = "$username@example.com"
        openSignUpWizardAs(username)
        // Password then email: each field is checked empty before typing, so nothing from an
        // earlier sign-up carries over.
        for ((label, value) in listOf(string(R.string.auth_password) to password, string(R.string.auth_email) to email)) {
            waitForText(label)
            assertEquals("", shown(label))
            scenario.saveScreen("$name-sign-up-$label")
            type(label, value)
            click(string(R.string.auth_next))
        }
        await(message = "the code mailed") { server.state.codes.containsKey(email) }
        // The right code at once. The wrong-code path is covered by signUpWizardCreatesTheAccount.
        type(string(R.string.auth_code), "%06d".format(server.state.codes[email]!!))
        click(string(R.string.auth_next))
        await(message = "signed in as $username") { signedInUser()?.username == username }
        await(message = "back on the main screen") { mainScreen()?.view?.isShown == true }
        // Read through the token in Hawk, so this is the account the app ended up signed in to.
        return signedInUser()!!
    }

    /** Opens a new wizard and goes past its birth year (the one offered) and username steps. */
    private fun openSignUpWizardAs(username: String) {
        openSignUpWizard()
        // Takes the year the wheel offers, without scrolling.
        click(string(R.string.auth_next))
        type(string(R.string.auth_username), username)
        click(string(R.string.auth_next))
    }

    private fun openSignUpWizard() {
        openAuthSheet()
        click(string(R.string.sign_up))
        click(string(R.string.auth_option_email))
        waitForText(string(R.string.auth_birth_year_title))
    }
}
