/*
 * Defines the state, side effects, and error kinds shared by CreateUsernameScreen and its view
 * model. The auth option is part of the state. Errors reach the screen either through state.error
 * or through an Error side effect that the screen turns into text.
 */
package com.elriro.auth.ui.screens.sign_up.username

import androidx.compose.ui.text.input.TextFieldValue
import com.elriro.auth.domain.interactor.auth.AuthOption

data class CreateUsernameScreenUiState(
    val authOption: AuthOption,
    val username: TextFieldValue = TextFieldValue(),
    val isLoading: Boolean = false,
    val error: CreateUsernameScreenError? = null
)

sealed class CreateUsernameScreenSideEffect {
    object UsernameCheckSuccess : CreateUsernameScreenSideEffect()
    object OAuthSignUpSuccess : CreateUsernameScreenSideEffect()
    data class Error(val error: CreateUsernameScreenError) : CreateUsernameScreenSideEffect()
}

sealed class CreateUsernameScreenError {
    object UsernameIsTaken : CreateUsernameScreenError()
    data class CheckUsernameRequestError(val message: String) : CreateUsernameScreenError()
    /**
     * The screen shows generic error text for this kind.
     */
    object OAuthRequestError : CreateUsernameScreenError()
}
