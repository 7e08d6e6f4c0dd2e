/*
 * Shows the sign-up password step. The typed password lives in CreatePasswordViewModel, and the
 * one side effect it posts after saving calls navigateNext.
 */
package com.elriro.auth.ui.screens.sign_up.password

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.elriro.auth.ui.R
import com.elriro.auth.ui.components.common.AuthStep
import com.elriro.auth.ui.components.common.AuthTextField
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect

@Composable
fun CreatePasswordScreen(
    navigateBack: () -> Unit,
    navigateNext: () -> Unit,
    viewModel: CreatePasswordViewModel = hiltViewModel()
) {
    val state by viewModel.collectAsState()
    viewModel.collectSideEffect { navigateNext() }

    // Loading and error are fixed off because saving the password sends no request. The button
    // only needs a non-empty password.
    AuthStep(
        title = stringResource(R.string.auth_password_title),
        buttonText = stringResource(R.string.auth_next),
        isLoading = false,
        error = null,
        buttonEnabled = state.password.isNotEmpty(),
        onBack = navigateBack,
        onButtonClick = viewModel::onSavePassword
    ) {
        AuthTextField(
            value = state.password,
            onValueChange = viewModel::onPasswordChanged,
            label = stringResource(R.string.auth_password),
            isPassword = true
        )
    }
}
