package com.elriro.auth

import androidx.lifecycle.ViewModelProvider
import com.elriro.R
import com.elriro.auth.domain.interactor.auth.AuthInteractor
import com.elriro.auth.domain.models.auth.SignOutResult
import com.elriro.auth.ui.screens.sign_in.SignInViewModel
import com.orhanobut.hawk.Hawk
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Sign-in with an email or username and a password, password reset, sign-out on the server. */
class AuthSignInTest : AuthTest() {

    @Test
    fun signInWithAUsernameChecksTheAccountAndThePassword() {
        val ann = account(unique("ann"), unique("ann") + "@example.com", "secret1")
        openAuthSheet()
        click(string(R.string.auth_option_email))
        type(string(R.string.auth_email_or_username), unique("nobody"))
        type(string(R.string.auth_password), "secret1")
        click(string(R.string.log_in))
        waitForText(string(R.string.auth_unknown_account))

        type(string(R.string.auth_email_or_username), ann.username)
        type(string(R.string.auth_password), "Secret1")
        click(string(R.string.log_in))
        waitForText(string(R.string.auth_wrong_password))
        assertFalse(Hawk.contains("token"))

        type(string(R.string.auth_password), "secret1")
        click(string(R.string.log_in))
        waitUntil(message = "signed in") { signedInUser()?.id == ann.id }
        assertEquals(ann.id, server.state.refreshTokens[Hawk.get("refresh_token")])
        waitUntil(message = "back on the main screen") { mainScreen()?.view?.isShown == true }
        assertEquals(1, logins.count)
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
        waitUntil(message = "the code mailed") { server.state.codes.containsKey(bob.email) }
        val code = server.state.codes[bob.email]!!
        type(string(R.string.auth_code), "%06d".format((code + 1) % 1_000_000))
        click(string(R.string.auth_next))
        waitForText(string(R.string.auth_code_invalid))
        type(string(R.string.auth_code), "%06d".format(code))
        click(string(R.string.auth_next))
        type(string(R.string.auth_new_password), "new-password")
        click(string(R.string.auth_next))
        waitUntil(message = "the password changed") { bob.password == "new-password" }

        // Back on the sign-in screen, the new password signs in.
        type(string(R.string.auth_email_or_username), bob.email!!)
        type(string(R.string.auth_password), "new-password")
        click(string(R.string.log_in))
        waitUntil(message = "signed in") { signedInUser()?.id == bob.id }
    }

    @Test
    fun signOutEndsTheSessionOnTheServer() {
        val carl = account(unique("carl"), unique("carl") + "@example.com", "pw")
        val (token, refresh) = server.state.issueTokens(carl.id)
        Hawk.put("token", token)
        Hawk.put("refresh_token", refresh)
        openAuthSheet()
        lateinit var authInteractor: AuthInteractor
        scenario.onActivity {
            val viewModel = ViewModelProvider(mainScreen()!!)[SignInViewModel::class.java]
            authInteractor = SignInViewModel::class.java.getDeclaredField("authInteractor")
                .apply { isAccessible = true }.get(viewModel) as AuthInteractor
        }
        val result = runBlocking { authInteractor.signOut().first() }
        assertEquals(SignOutResult.Success, result)
        assertFalse(server.state.tokens.containsKey(token))
        assertFalse(server.state.refreshTokens.containsKey(refresh))
        // The app keeps its copy: signing out on the server does not sign the app out.
        assertTrue(Hawk.get<String>("token") == token)
    }
}
