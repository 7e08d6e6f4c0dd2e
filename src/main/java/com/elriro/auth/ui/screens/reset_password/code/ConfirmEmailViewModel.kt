/*
 * Holds the state of the reset-code step in an Orbit container. onCodeChanged stores the code and
 * clears the errors. onConfirmCode sets loading, sends the trimmed code with the email to
 * ResetPasswordInteractor and turns each emitted result into state, posting CodeConfirmed on
 * success.
 */
package com.elriro.auth.ui.screens.reset_password.code

import androidx.lifecycle.ViewModel
import com.elriro.auth.domain.interactor.reset_password.ResetPasswordInteractor
import com.elriro.auth.domain.models.reset_password.ConfirmResetPasswordResult
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

/**
 * isCodeInvalid makes the screen show its fixed localized message, while errorMessage carries the
 * request error's text as it is.
 */
data class ConfirmEmailScreenUiState(
    val code: String = "",
    val isLoading: Boolean = false,
    val isCodeInvalid: Boolean = false,
    val errorMessage: String? = null
)

sealed class ConfirmEmailScreenSideEffect {
    object CodeConfirmed : ConfirmEmailScreenSideEffect()
}

/**
 * Checks the code mailed to email for the password reset.
 */
@HiltViewModel(assistedFactory = ConfirmEmailViewModel.ConfirmEmailViewModelFactory::class)
class ConfirmEmailViewModel @AssistedInject constructor(
    private val resetPasswordInteractor: ResetPasswordInteractor,
    @Assisted val email: String
) : ViewModel(), ContainerHost<ConfirmEmailScreenUiState, ConfirmEmailScreenSideEffect> {

    override val container: Container<ConfirmEmailScreenUiState, ConfirmEmailScreenSideEffect> =
        container(ConfirmEmailScreenUiState())

    fun onCodeChanged(code: String) = intent {
        // Typing clears both kinds of error, so an old error disappears as soon as the code is
        // edited.
        reduce { state.copy(code = code, isCodeInvalid = false, errorMessage = null) }
    }

    fun onConfirmCode() = intent {
        reduce { state.copy(isLoading = true, isCodeInvalid = false, errorMessage = null) }
        // The code is trimmed only for the request, so " 1234 " is sent as "1234" while state.code
        // keeps the spaces. collect handles every emitted result until the flow completes.
        resetPasswordInteractor.confirmResetPassword(email, state.code.trim()).collect { result ->
            when (result) {
                is ConfirmResetPasswordResult.Success -> {
                    reduce { state.copy(isLoading = false) }
                    // Loading is cleared before the side effect is posted.
                    postSideEffect(ConfirmEmailScreenSideEffect.CodeConfirmed)
                }
                is ConfirmResetPasswordResult.InvalidCodeError ->
                    reduce { state.copy(isLoading = false, isCodeInvalid = true) }
                is ConfirmResetPasswordResult.NetworkRequestError ->
                    reduce { state.copy(isLoading = false, errorMessage = result.message) }
            }
        }
    }

    @AssistedFactory
    interface ConfirmEmailViewModelFactory {
        /**
         * ConfirmEmailScreen's creationCallback calls this with the email taken from the route.
         */
        fun create(email: String): ConfirmEmailViewModel
    }
}
