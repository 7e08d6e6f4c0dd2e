/*
 * Keeps the sign-up password in local state and writes it into SignUpInteractor's signUpData only
 * when onSavePassword runs, then posts PasswordSaved. The field starts from the password already
 * in signUpData, so going back and forward shows the earlier entry.
 */
package com.elriro.auth.ui.screens.sign_up.password

import androidx.lifecycle.ViewModel
import com.elriro.auth.domain.interactor.auth.in_app_auth.SignUpInteractor
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

data class CreatePasswordScreenUiState(val password: String = "")

sealed class CreatePasswordScreenSideEffect {
    object PasswordSaved : CreatePasswordScreenSideEffect()
}

@HiltViewModel
class CreatePasswordViewModel @Inject constructor(
    private val signUpInteractor: SignUpInteractor
) : ViewModel(), ContainerHost<CreatePasswordScreenUiState, CreatePasswordScreenSideEffect> {

    override val container: Container<CreatePasswordScreenUiState, CreatePasswordScreenSideEffect> =
        container(CreatePasswordScreenUiState(signUpInteractor.signUpData.password))

    fun onPasswordChanged(password: String) = intent {
        reduce { state.copy(password = password) }
    }

    fun onSavePassword() = intent {
        // copy replaces only the password, keeping the email and other stored fields. No check is
        // made here, so any value the screen lets through is saved.
        signUpInteractor.updateSignUpData(signUpInteractor.signUpData.copy(password = state.password))
        postSideEffect(CreatePasswordScreenSideEffect.PasswordSaved)
    }
}
