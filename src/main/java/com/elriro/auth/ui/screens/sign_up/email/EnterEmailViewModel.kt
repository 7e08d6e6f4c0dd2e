/*
 * Handles the sign-up email step with two chained requests. onSubmitEmail first checks the trimmed
 * address with SignUpInteractor.checkIsEmailUnique. Only a unique address is saved into signUpData
 * and followed by signUp(). A taken address posts AlreadySignedUp instead, so the flow can switch
 * to sign-in with it. The field starts from the address already in signUpData, so returning to
 * this step shows the earlier entry.
 */
package com.elriro.auth.ui.screens.sign_up.email

import androidx.lifecycle.ViewModel
import com.elriro.auth.domain.interactor.auth.in_app_auth.SignUpInteractor
import com.elriro.auth.domain.models.field.FieldCheckResult
import com.elriro.auth.domain.models.sign_up.SignUpResult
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
    val errorMessage: String? = null
)

sealed class EnterEmailScreenSideEffect {
    /** The server has mailed the confirmation code. */
    object CodeSent : EnterEmailScreenSideEffect()

    /** An account already uses this address: sign in instead. */
    data class AlreadySignedUp(val email: String) : EnterEmailScreenSideEffect()
}

@HiltViewModel
class EnterEmailViewModel @Inject constructor(
    private val signUpInteractor: SignUpInteractor
) : ViewModel(), ContainerHost<EnterEmailScreenUiState, EnterEmailScreenSideEffect> {

    override val container: Container<EnterEmailScreenUiState, EnterEmailScreenSideEffect> =
        container(EnterEmailScreenUiState(signUpInteractor.signUpData.email))

    fun onEmailChanged(email: String) = intent {
        // Editing clears the last request error.
        reduce { state.copy(email = email, errorMessage = null) }
    }

    /**
     * A free address is kept and the sign-up is sent; a taken one leads to sign-in.
     */
    fun onSubmitEmail() = intent {
        val email = state.email.trim()
        reduce { state.copy(isLoading = true, errorMessage = null) }
        // A NotFoundError result only clears loading and shows no message.
        signUpInteractor.checkIsEmailUnique(email).collect { result ->
            when (result) {
                is FieldCheckResult.Unique -> {
                    // Stored before signUp(), which takes no arguments. ConfirmEmailViewModel
                    // later reads this address from signUpData, and copy keeps the stored password
                    // and other fields.
                    signUpInteractor.updateSignUpData(signUpInteractor.signUpData.copy(email = email))
                    signUpInteractor.signUp().collect { signUpResult ->
                        when (signUpResult) {
                            is SignUpResult.Success -> {
                                reduce { state.copy(isLoading = false) }
                                postSideEffect(EnterEmailScreenSideEffect.CodeSent)
                            }
                            is SignUpResult.NetworkRequestError ->
                                reduce { state.copy(isLoading = false, errorMessage = signUpResult.message) }
                        }
                    }
                }
                is FieldCheckResult.Taken -> {
                    // Loading is cleared without an error message; the taken address is handled by
                    // navigation instead.
                    reduce { state.copy(isLoading = false) }
                    postSideEffect(EnterEmailScreenSideEffect.AlreadySignedUp(email))
                }
                is FieldCheckResult.NotFoundError -> reduce { state.copy(isLoading = false) }
                is FieldCheckResult.NetworkRequestError ->
                    reduce { state.copy(isLoading = false, errorMessage = result.message) }
            }
        }
    }
}
