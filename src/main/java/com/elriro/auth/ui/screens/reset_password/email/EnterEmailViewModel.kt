/*
 * Drives the reset-password email step. The screen feeds typed text through onEmailChanged, and
 * onSendCode sends the trimmed address to ResetPasswordInteractor.resetPassword, then maps each
 * emitted result onto the state. On success, loading is cleared and CodeSent is posted with the
 * address that was sent. An unknown address sets isEmailUnknown, and a network failure shows its
 * message. Every edit and every new attempt clears both error fields, so an old error never stays
 * next to changed input.
 */
package com.elriro.auth.ui.screens.reset_password.email

import androidx.lifecycle.ViewModel
import com.elriro.auth.domain.interactor.reset_password.ResetPasswordInteractor
import com.elriro.auth.domain.models.reset_password.ResetPasswordResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

data class EnterEmailScreenUiState(
    val email: String = "",
    val isLoading: Boolean = false,
    val isEmailUnknown: Boolean = false,
    val errorMessage: String? = null
)

sealed class EnterEmailScreenSideEffect {
    data class CodeSent(val email: String) : EnterEmailScreenSideEffect()
}

@HiltViewModel
class EnterEmailViewModel @Inject constructor(
    private val resetPasswordInteractor: ResetPasswordInteractor
) : ViewModel(), ContainerHost<EnterEmailScreenUiState, EnterEmailScreenSideEffect> {

    override val container: Container<EnterEmailScreenUiState, EnterEmailScreenSideEffect> =
        container(EnterEmailScreenUiState())

    fun onEmailChanged(email: String) = intent {
        reduce { state.copy(email = email, isEmailUnknown = false, errorMessage = null) }
    }

    fun onSendCode() = intent {
        val email = state.email.trim()
        reduce { state.copy(isLoading = true, isEmailUnknown = false, errorMessage = null) }
        resetPasswordInteractor.resetPassword(email).collect { result ->
            when (result) {
                is ResetPasswordResult.Success -> {
                    reduce { state.copy(isLoading = false) }
                    // Carries the trimmed address so the next step gets it without reading this
                    // state.
                    postSideEffect(EnterEmailScreenSideEffect.CodeSent(email))
                }
                is ResetPasswordResult.UnknownEmailError ->
                    reduce { state.copy(isLoading = false, isEmailUnknown = true) }
                is ResetPasswordResult.NetworkRequestError ->
                    reduce { state.copy(isLoading = false, errorMessage = result.message) }
            }
        }
    }
}
