/*
 * Shows the sign-up confirmation-code step, with the address from ConfirmEmailViewModel's state in
 * the title and a numeric code field. Its single side effect calls onSignUpFinished.
 */
package com.elriro.auth.ui.screens.sign_up.code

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
fun ConfirmEmailScreen(
    onSignUpFinished: () -> Unit,
    viewModel: ConfirmEmailViewModel = hiltViewModel()
) {
    val state by viewModel.collectAsState()
    // SignUpFinished is the only effect the view model posts, so its value is not inspected.
    viewModel.collectSideEffect { onSignUpFinished() }

    AuthStep(
        title = stringResource(R.string.auth_code_title, state.email),
        buttonText = stringResource(R.string.auth_next),
        isLoading = state.isLoading,
        error = when {
            // Only one error shows at a time: an invalid code wins over a failed sign-in, and a
            // failed sign-in wins over a request message.
            state.isCodeInvalid -> stringResource(R.string.auth_code_invalid)
            state.isSignInFailed -> stringResource(R.string.error_try_another_auth_method)
            else -> state.errorMessage
        },
        buttonEnabled = state.code.isNotBlank(),
        onButtonClick = viewModel::onConfirmCode
    ) {
        AuthTextField(
            value = state.code,
            onValueChange = viewModel::onCodeChanged,
            label = stringResource(R.string.auth_code),
            keyboardType = KeyboardType.Number
        )
    }
}
