/*
 * Shows the sign-up form of the shared auth bottom sheet and connects it to an Orbit view model.
 * State flows from the model into AuthBottomSheetContent, and button clicks go back to the model
 * or to the navigation callbacks. One-off side effects from the model become navigation,
 * snackbars, a login event or the account-deleted dialog. The model must be non-null before
 * anything is collected.
 */
package com.elriro.auth.ui.screens.bottom_sheet.sign_up

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext

import com.prinotra.vottak.events.auth.OnLoginEvent
import com.elriro.auth.domain.interactor.auth.AuthOption
import com.elriro.auth.ui.R
import com.elriro.auth.ui.screens.bottom_sheet.common.AuthBottomSheetContent
import com.elriro.auth.ui.screens.bottom_sheet.common.AuthBottomSheetDialogType
import com.elriro.auth.ui.screens.bottom_sheet.common.AuthBottomSheetScreenError
import com.elriro.auth.ui.screens.bottom_sheet.common.AuthBottomSheetScreenSideEffect
import com.elriro.auth.ui.screens.bottom_sheet.common.AuthBottomSheetViewModel

import org.greenrobot.eventbus.EventBus
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect

@Composable
fun SignUpBottomSheetScreen(
    model: AuthBottomSheetViewModel?,
    facebookAuthEnabled: Boolean,
    onNavigateToSignUp: (authOption: AuthOption) -> Unit,
    onNavigateToSignInBottomSheet: () -> Unit,
    onShowAccountDeletedDialog: () -> Unit,
    onDismiss: () -> Unit,
    onShowSnackbar: (String, String, (() -> Unit)?) -> Unit
) {
    // Fails fast with IllegalArgumentException, and the smart cast then lets the rest of the body
    // use the model as non-null.
    requireNotNull(model) { "AuthBottomSheetViewModel cannot be null" }
    val uiState by model.collectAsState()
    val context = LocalContext.current
    model.collectSideEffect {
        when(it) {
            is AuthBottomSheetScreenSideEffect.NavigateToOAuthSignUp -> {
                // The option is read from the latest collected state rather than carried by the
                // effect, so it is whatever provider the model last stored.
                onNavigateToSignUp(uiState.authOption)
            }
            is AuthBottomSheetScreenSideEffect.Error -> {
                // Only the two OAuth error kinds produce a snackbar; any other error is dropped.
                when (it.error) {
                    is AuthBottomSheetScreenError.OAuthLauncherError -> {
                        onShowSnackbar(
                            context.resources.getString(it.error.errorTextResId),
                            context.resources.getString(R.string.button_ok),
                            null
                        )
                    }
                    is AuthBottomSheetScreenError.OAuthRequestError -> {
                        // The retry action re-runs the request through the model, while launcher
                        // errors only get an OK button with no action.
                        onShowSnackbar(
                            context.resources.getString(R.string.error),
                            context.resources.getString(R.string.button_repeat),
                            model::onRetryAuth
                        )
                    }
                    else -> {}
                }
            }
            is AuthBottomSheetScreenSideEffect.OAuthSuccess -> {
                // For an inactive account no login event is posted and the sheet is not dismissed.
                if (it.userIsActive) {
                    // Posted before dismissing, so subscribers on the default bus learn of the
                    // login.
                    EventBus.getDefault().post(OnLoginEvent())
                    onDismiss()
                } else {
                    onShowAccountDeletedDialog()
                }
            }
        }
    }

    // Facebook and Google start OAuth inside the model, while email always goes straight to the
    // in-app sign-up flow. The email button is always shown, but the Facebook button only when
    // enabled.
    AuthBottomSheetContent(
        state = uiState,
        type = AuthBottomSheetDialogType.SignUp(),
        showFacebookButton = facebookAuthEnabled,
        showEmailButton = true,
        onFacebookClick = model::onLaunchFacebookAuth,
        onGoogleClick = model::onLaunchGoogleAuth,
        onEmailClick = {
            onNavigateToSignUp(AuthOption.IN_APP)
        },
        onOtherOptionClick = onNavigateToSignInBottomSheet,
        onDismiss = onDismiss
    )
}
