/*
 * Runs the last sign-up step as two requests. onConfirmCode sends the trimmed code to
 * SignUpInteractor.confirmSignUp, and on success a second intent signs in through AuthInteractor
 * using the email and password held in signUpInteractor.signUpData. isLoading stays true across
 * both requests and is cleared by whichever outcome ends the chain. Three error fields keep code,
 * sign-in, and network failures apart for the screen.
 */
package com.elriro.auth.ui.screens.sign_up.code

import androidx.lifecycle.ViewModel
import com.elriro.auth.domain.interactor.auth.AuthInteractor
import com.elriro.auth.domain.interactor.auth.in_app_auth.SignUpInteractor
import com.elriro.auth.domain.models.auth.SignInData
import com.elriro.auth.domain.models.auth.SignInResult
import com.elriro.auth.domain.models.sign_up.ConfirmSignUpResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

data class ConfirmEmailScreenUiState(
    val email: String,
    val code: String = "",
    val isLoading: Boolean = false,
    val isCodeInvalid: Boolean = false,
    val isSignInFailed: Boolean = false,
    val errorMessage: String? = null
)

sealed class ConfirmEmailScreenSideEffect {
    object SignUpFinished : ConfirmEmailScreenSideEffect()
}

/**
 * Confirms the mailed code, then signs in to the new account with the address and password.
 */
@HiltViewModel
class ConfirmEmailViewModel @Inject constructor(
    private val signUpInteractor: SignUpInteractor,
    private val authInteractor: AuthInteractor
) : ViewModel(), ContainerHost<ConfirmEmailScreenUiState, ConfirmEmailScreenSideEffect> {

    override val container: Container<ConfirmEmailScreenUiState, ConfirmEmailScreenSideEffect> =
        container(ConfirmEmailScreenUiState(email = signUpInteractor.signUpData.email))

    fun onCodeChanged(code: String) = intent {
        reduce { state.copy(code = code, isCodeInvalid = false, isSignInFailed = false, errorMessage = null) }
    }

    fun onConfirmCode() = intent {
        // Clears every error kind so a retry starts clean. The code is trimmed before sending, but
        // the state keeps what was typed.
        reduce { state.copy(isLoading = true, isCodeInvalid = false, isSignInFailed = false, errorMessage = null) }
        signUpInteractor.confirmSignUp(state.code.trim()).collect { result ->
            when (result) {
                is ConfirmSignUpResult.Success -> signIn()
                is ConfirmSignUpResult.InvalidCodeError ->
                    reduce { state.copy(isLoading = false, isCodeInvalid = true) }
                is ConfirmSignUpResult.NetworkRequestError ->
                    reduce { state.copy(isLoading = false, errorMessage = result.message) }
            }
        }
    }

    /**
     * Started as its own intent from inside onConfirmCode's collect. Because confirm success does
     * not clear isLoading, the spinner stays on until a sign-in result below.
     */
    private fun signIn() = intent {
        val data = signUpInteractor.signUpData
        // Signs in by address, so username is null, and the password comes from signUpData rather
        // than this screen. Any result other than success or a network error sets isSignInFailed.
        authInteractor.signIn(SignInData(email = data.email, username = null, password = data.password))
            .collect { result ->
                when (result) {
                    is SignInResult.Success -> {
                        reduce { state.copy(isLoading = false) }
                        postSideEffect(ConfirmEmailScreenSideEffect.SignUpFinished)
                    }
                    is SignInResult.NetworkRequestError ->
                        reduce { state.copy(isLoading = false, errorMessage = result.message) }
                    else -> reduce { state.copy(isLoading = false, isSignInFailed = true) }
                }
            }
    }
}
