/*
 * Shows the sign-in step: a login field that takes an email or a username, a password field, and a
 * forgot-password link. State and errors come from SignInViewModel, and its two side effects go to
 * onSignedIn or onAccountDeleted. An initialEmail passed in by navigation is pushed into the view
 * model once. The forgot-password link hands on the typed login only when it looks like an
 * address.
 */
package com.elriro.auth.ui.screens.sign_in

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.hilt.navigation.compose.hiltViewModel
import com.elriro.auth.ui.R
import com.elriro.auth.ui.components.common.AuthStep
import com.elriro.auth.ui.components.common.AuthTextField
import com.elriro.uikit.compose.theme.Dimens
import com.elriro.uikit.compose.theme.votTakTypography
import com.vallaVo.compose.clickableTextColor
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect

@Composable
fun SignInScreen(
    initialEmail: String?,
    onBack: () -> Unit,
    onForgotPassword: (email: String?) -> Unit,
    onSignedIn: () -> Unit,
    onAccountDeleted: () -> Unit,
    viewModel: SignInViewModel = hiltViewModel()
) {
    val state by viewModel.collectAsState()
    // Keyed on initialEmail and saved across recreation, so the prefill runs once per distinct
    // initialEmail and does not overwrite what the user typed before a rotation.
    var initialEmailApplied by rememberSaveable(initialEmail) { mutableStateOf(false) }
    LaunchedEffect(initialEmail) {
        // A null or empty initialEmail leaves the field untouched, but the flag is still set, so
        // later runs for the same value do nothing.
        if (!initialEmailApplied && !initialEmail.isNullOrEmpty()) viewModel.onLoginChanged(initialEmail)
        initialEmailApplied = true
    }
    viewModel.collectSideEffect { sideEffect ->
        when (sideEffect) {
            is SignInScreenSideEffect.SignedIn -> onSignedIn()
            is SignInScreenSideEffect.AccountDeleted -> onAccountDeleted()
        }
    }

    AuthStep(
        title = stringResource(R.string.auth_sign_in_title),
        buttonText = stringResource(R.string.log_in),
        isLoading = state.isLoading,
        error = when (val error = state.error) {
            is SignInScreenError.UnknownEmailOrUsername -> stringResource(R.string.auth_unknown_account)
            is SignInScreenError.InvalidPassword -> stringResource(R.string.auth_wrong_password)
            is SignInScreenError.RequestError -> error.message
            is SignInScreenError.ProfileRequestError -> stringResource(R.string.error)
            null -> null
        },
        buttonEnabled = state.login.isNotBlank() && state.password.isNotEmpty(),
        onBack = onBack,
        onButtonClick = viewModel::onSignIn
    ) {
        AuthTextField(
            value = state.login,
            onValueChange = viewModel::onLoginChanged,
            label = stringResource(R.string.auth_email_or_username),
            keyboardType = KeyboardType.Email
        )
        Spacer(modifier = Modifier.height(Dimens.paddingExtraSmall))
        AuthTextField(
            value = state.password,
            onValueChange = viewModel::onPasswordChanged,
            label = stringResource(R.string.auth_password),
            isPassword = true
        )
        Text(
            modifier = Modifier
                .padding(top = Dimens.paddingSmall)
                .clickable { onForgotPassword(state.login.trim().takeIf { it.contains('@') }) },
            text = stringResource(R.string.auth_forgot_password),
            color = MaterialTheme.colorScheme.clickableTextColor,
            style = votTakTypography.titleSmall
        )
    }
}
