/*
 * Shows the username step for both in-app and OAuth sign-up. It builds CreateUsernameViewModel
 * through a Hilt factory that receives the authOption. Each side effect is routed: a passed check
 * goes to navigateNext, an OAuth success goes to the notifications step and then onSignUpFinished,
 * and request errors become text in local requestError. A taken username arrives through the view
 * model's state instead, and both sources share one error slot.
 */
package com.elriro.auth.ui.screens.sign_up.username

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.elriro.auth.domain.interactor.auth.AuthOption
import com.elriro.auth.ui.R
import com.elriro.auth.ui.components.common.AuthStep
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect

/**
 * In-app sign-up goes on to the password; OAuth sign-up creates the account here.
 */
@Composable
fun CreateUsernameScreen(
    authOption: AuthOption = AuthOption.IN_APP,
    navigateBack: () -> Unit = {},
    navigateNext: () -> Unit = {},
    onSignUpFinished: () -> Unit = {},
    navigateToEnableNotifications: () -> Unit = {}
) {
    // The factory receives authOption through creationCallback, so the view model is created with
    // the option this screen was given.
    val viewModel = hiltViewModel<CreateUsernameViewModel, CreateUsernameViewModel.CreateUsernameViewModelFactory>(
        creationCallback = { factory -> factory.create(authOption) }
    )
    val state by viewModel.collectAsState()
    // Request errors arrive as one-time side effects, so their text is kept here. Because this
    // uses remember rather than rememberSaveable, the text is lost when the screen is recreated.
    var requestError by remember { mutableStateOf<String?>(null) }
    // Resolved up front because stringResource is composable and cannot be called inside the
    // side-effect lambda.
    val genericError = stringResource(R.string.error)

    viewModel.collectSideEffect { sideEffect ->
        when (sideEffect) {
            is CreateUsernameScreenSideEffect.UsernameCheckSuccess -> navigateNext()
            is CreateUsernameScreenSideEffect.OAuthSignUpSuccess -> {
                // Both callbacks run, with the notifications step first.
                navigateToEnableNotifications()
                onSignUpFinished()
            }
            is CreateUsernameScreenSideEffect.Error -> requestError = when (val error = sideEffect.error) {
                is CreateUsernameScreenError.CheckUsernameRequestError -> error.message
                else -> genericError
            }
        }
    }

    // UsernameIsTaken in state takes priority; any other state shows the last requestError, which
    // is null right after the button clears it. Back is offered only for in-app sign-up, and OAuth
    // gets null.
    AuthStep(
        title = stringResource(R.string.auth_username_title),
        buttonText = stringResource(R.string.auth_next),
        isLoading = state.isLoading,
        error = when (state.error) {
            is CreateUsernameScreenError.UsernameIsTaken -> stringResource(R.string.auth_username_taken)
            else -> requestError
        },
        buttonEnabled = state.username.text.isNotBlank(),
        onBack = navigateBack.takeIf { authOption == AuthOption.IN_APP },
        onButtonClick = {
            requestError = null
            viewModel.onCheckIsUsernameUnique()
        }
    ) {
        // TextFieldValue carries the cursor and selection along with the text, so edits keep the
        // cursor position.
        OutlinedTextField(
            modifier = Modifier.fillMaxWidth(),
            value = state.username,
            onValueChange = viewModel::onUsernameChanged,
            label = { Text(text = stringResource(R.string.auth_username)) },
            singleLine = true
        )
    }
}
