/*
 * Holds the password typed on the reset step and submits it. onCreatePassword passes
 * state.password to ResetPasswordInteractor.createNewPassword and folds each emitted result into
 * the state. Success clears loading and posts PasswordCreated. A network failure shows its message
 * and keeps the entered password for another try.
 */
package com.elriro.auth.ui.screens.reset_password.password

import androidx.lifecycle.ViewModel
import com.elriro.auth.domain.interactor.reset_password.ResetPasswordInteractor
import com.elriro.auth.domain.models.reset_password.CreateNewPasswordResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

data class CreateNewPasswordScreenUiState(
    val password: String = "",
    val isLoading: Boolean = false,
    val errorMessage: String? = null
)

sealed class CreateNewPasswordScreenSideEffect {
    object PasswordCreated : CreateNewPasswordScreenSideEffect()
}

@HiltViewModel
class CreateNewPasswordViewModel @Inject constructor(
    private val resetPasswordInteractor: ResetPasswordInteractor
) : ViewModel(), ContainerHost<CreateNewPasswordScreenUiState, CreateNewPasswordScreenSideEffect> {

    override val container: Container<CreateNewPasswordScreenUiState, CreateNewPasswordScreenSideEffect> =
        container(CreateNewPasswordScreenUiState())

    fun onPasswordChanged(password: String) = intent {
        // Typing clears the last request error so it no longer shows against changed input.
        reduce { state.copy(password = password, errorMessage = null) }
    }

    fun onCreatePassword() = intent {
        reduce { state.copy(isLoading = true, errorMessage = null) }
        // The password is sent as typed, with no trimming, unlike the email steps, which trim
        // their input.
        resetPasswordInteractor.createNewPassword(state.password).collect { result ->
            when (result) {
                is CreateNewPasswordResult.Success -> {
                    // Loading is cleared before posting, so the state is idle when the screen
                    // reacts to PasswordCreated.
                    reduce { state.copy(isLoading = false) }
                    postSideEffect(CreateNewPasswordScreenSideEffect.PasswordCreated)
                }
                is CreateNewPasswordResult.NetworkRequestError ->
                    reduce { state.copy(isLoading = false, errorMessage = result.message) }
            }
        }
    }
}
