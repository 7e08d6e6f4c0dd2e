/*
 * Holds the sign-in form and runs the sign-in. onSignIn trims the login, sends it as either an
 * email or a username through AuthInteractor.signIn, and maps the result onto a SignInScreenError
 * or a side effect. After a successful sign-in it reads the user profile through
 * UserProfileInteractor, and the profile's deletion mark decides between SignedIn and
 * AccountDeleted. Editing either field clears the current error.
 */
package com.elriro.auth.ui.screens.sign_in

import androidx.lifecycle.ViewModel
import com.elriro.auth.domain.interactor.auth.AuthInteractor
import com.elriro.auth.domain.models.auth.SignInData
import com.elriro.auth.domain.models.auth.SignInResult
import com.elriro.composent.profile.user.domain.UserProfileInteractor
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

data class SignInScreenUiState(
    val login: String = "",
    val password: String = "",
    val isLoading: Boolean = false,
    val error: SignInScreenError? = null
)

/**
 * Errors are typed rather than strings, so the screen picks localized text for every kind except
 * RequestError, which carries the server's message.
 */
sealed class SignInScreenError {
    object UnknownEmailOrUsername : SignInScreenError()
    object InvalidPassword : SignInScreenError()
    data class RequestError(val message: String) : SignInScreenError()

    /** Signed in, but the profile could not be read. */
    object ProfileRequestError : SignInScreenError()
}

sealed class SignInScreenSideEffect {
    object SignedIn : SignInScreenSideEffect()

    /** Signed in to an account that is scheduled for deletion. */
    object AccountDeleted : SignInScreenSideEffect()
}

/**
 * Signs in with an email or a username (an address has an @) and the password, then checks
 * whether the account is scheduled for deletion.
 */
@HiltViewModel
class SignInViewModel @Inject constructor(
    private val authInteractor: AuthInteractor,
    private val userProfileInteractor: UserProfileInteractor
) : ViewModel(), ContainerHost<SignInScreenUiState, SignInScreenSideEffect> {

    override val container: Container<SignInScreenUiState, SignInScreenSideEffect> =
        container(SignInScreenUiState())

    fun onLoginChanged(login: String) = intent {
        reduce { state.copy(login = login, error = null) }
    }

    fun onPasswordChanged(password: String) = intent {
        reduce { state.copy(password = password, error = null) }
    }

    fun onSignIn() = intent {
        val login = state.login.trim()
        // An '@' anywhere marks the login as an email, and exactly one of email and username is
        // set below. For example, "bob" is sent as username "bob" with a null email.
        val isEmail = login.contains('@')
        reduce { state.copy(isLoading = true, error = null) }
        // The password is passed unchanged, not trimmed like the login.
        authInteractor.signIn(
            SignInData(
                email = login.takeIf { isEmail },
                username = login.takeUnless { isEmail },
                password = state.password
            )
        ).collect { result ->
            when (result) {
                is SignInResult.Success -> {
                    // A blank deletion mark means the account is not scheduled for deletion
                    val willBeDeleted = userProfileInteractor.getUserProfile()?.willBeDeleted
                    // Loading is cleared once for all three outcomes, before the branch chooses an
                    // error or a side effect.
                    reduce { state.copy(isLoading = false) }
                    when {
                        // The null check comes first so isBlank only runs on a real string. "" and
                        // "  " count as not scheduled; any other text counts as scheduled.
                        willBeDeleted == null -> reduce { state.copy(error = SignInScreenError.ProfileRequestError) }
                        willBeDeleted.isBlank() -> postSideEffect(SignInScreenSideEffect.SignedIn)
                        else -> postSideEffect(SignInScreenSideEffect.AccountDeleted)
                    }
                }
                is SignInResult.UnknownEmailOrUsernameError ->
                    reduce { state.copy(isLoading = false, error = SignInScreenError.UnknownEmailOrUsername) }
                is SignInResult.InvalidPasswordError ->
                    reduce { state.copy(isLoading = false, error = SignInScreenError.InvalidPassword) }
                is SignInResult.NetworkRequestError ->
                    reduce { state.copy(isLoading = false, error = SignInScreenError.RequestError(result.message)) }
            }
        }
    }
}
