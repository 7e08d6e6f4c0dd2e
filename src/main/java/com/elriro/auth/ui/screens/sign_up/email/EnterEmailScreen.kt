/*
 * Shows the sign-up email step: an email field and a next button wired to EnterEmailViewModel. The
 * view model's side effects choose the route. Once the code is sent, the flow continues with
 * enterEmailAction. If an account already uses the address, it is handed to
 * onNavigateToAlreadySignedUp.
 */
package com.elriro.auth.ui.screens.sign_up.email

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.hilt.navigation.compose.hiltViewModel
import com.elriro.auth.ui.R
import com.elriro.auth.ui.components.common.AuthStep
import com.elriro.auth.ui.components.common.AuthTextField
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect

@Composable
fun EnterEmailScreen(
    onNavigateToAlreadySignedUp: (String) -> Unit,
    enterEmailAction: () -> Unit,
    viewModel: EnterEmailViewModel = hiltViewModel()
) {
    val state by viewModel.collectAsState()
    viewModel.collectSideEffect { sideEffect ->
        when (sideEffect) {
            is EnterEmailScreenSideEffect.CodeSent -> enterEmailAction()
            is EnterEmailScreenSideEffect.AlreadySignedUp -> onNavigateToAlreadySignedUp(sideEffect.email)
        }
    }

    AuthStep(
        title = stringResource(R.string.auth_email_title),
        buttonText = stringResource(R.string.auth_next),
        isLoading = state.isLoading,
        error = state.errorMessage,
        buttonEnabled = state.email.isNotBlank(),
        onButtonClick = viewModel::onSubmitEmail
    ) {
        AuthTextField(
            value = state.email,
            onValueChange = viewModel::onEmailChanged,
            label = stringResource(R.string.auth_email),
            keyboardType = KeyboardType.Email
        )
    }
}
