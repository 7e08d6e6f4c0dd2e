/*
 * Shows the new-password step of the password reset. It renders CreateNewPasswordViewModel's state
 * through AuthStep with one password field, and it hands the side effect the view model posts to
 * onPasswordCreated.
 */
package com.elriro.auth.ui.screens.reset_password.password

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
fun CreateNewPasswordScreen(
    onPasswordCreated: () -> Unit,
    viewModel: CreateNewPasswordViewModel = hiltViewModel()
) {
    val state by viewModel.collectAsState()
    // The effect's value is not inspected because PasswordCreated is the only side effect this
    // view model defines.
    viewModel.collectSideEffect { onPasswordCreated() }

    // The button stays off only while the field is empty; a password made of spaces still enables
    // it, since only emptiness is checked.
    AuthStep(
        title = stringResource(R.string.auth_new_password_title),
        buttonText = stringResource(R.string.auth_next),
        isLoading = state.isLoading,
        error = state.errorMessage,
        buttonEnabled = state.password.isNotEmpty(),
        onButtonClick = viewModel::onCreatePassword
    ) {
        AuthTextField(
            value = state.password,
            onValueChange = viewModel::onPasswordChanged,
            label = stringResource(R.string.auth_new_password),
            isPassword = true
        )
    }
}
