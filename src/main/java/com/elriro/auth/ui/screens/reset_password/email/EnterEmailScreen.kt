/*
 * Shows the email step of the password reset. An optional initialEmail is pushed into the view
 * model once, the state drives AuthStep, and CodeSent hands the address it carries to onCodeSent.
 */
package com.elriro.auth.ui.screens.reset_password.email

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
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
    initialEmail: String?,
    onCodeSent: (String) -> Unit,
    viewModel: EnterEmailViewModel = hiltViewModel()
) {
    val state by viewModel.collectAsState()
    // This flag is saved across recreation and keyed on initialEmail, so the prefill runs once for
    // each distinct value and does not overwrite the user's edits after a rotation.
    var initialEmailApplied by rememberSaveable(initialEmail) { mutableStateOf(false) }
    LaunchedEffect(initialEmail) {
        // Only a non-empty initial email is applied, but the flag is set either way, so an empty
        // one is never revisited.
        if (!initialEmailApplied && !initialEmail.isNullOrEmpty()) viewModel.onEmailChanged(initialEmail)
        initialEmailApplied = true
    }
    viewModel.collectSideEffect { sideEffect ->
        when (sideEffect) {
            is EnterEmailScreenSideEffect.CodeSent -> onCodeSent(sideEffect.email)
        }
    }

    AuthStep(
        title = stringResource(R.string.auth_reset_title),
        buttonText = stringResource(R.string.auth_reset_send_code),
        isLoading = state.isLoading,
        error = if (state.isEmailUnknown) stringResource(R.string.auth_email_not_registered) else state.errorMessage,
        buttonEnabled = state.email.isNotBlank(),
        onButtonClick = viewModel::onSendCode
    ) {
        AuthTextField(
            value = state.email,
            onValueChange = viewModel::onEmailChanged,
            label = stringResource(R.string.auth_email),
            keyboardType = KeyboardType.Email
        )
    }
}
