/*
 * Shows the sign-in version of the shared auth bottom sheet, backed by an Orbit view model. The
 * view model's state feeds AuthBottomSheetContent. The Facebook and Google buttons call the view
 * model, while the email and other-option buttons use navigation callbacks. Results come back as
 * one-off side effects: a sign-in result, a redirect to OAuth sign-up carrying the current auth
 * option, or an error that becomes a snackbar.
 */
package com.elriro.auth.ui.screens.bottom_sheet.sign_in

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
fun SignInBottomSheetScreen(
    viewModel: AuthBottomSheetViewModel?,
    facebookAuthEnabled: Boolean,
    onNavigateToSignInWithEmail: () -> Unit,
    onNavigateToSignUp: (AuthOption) -> Unit,
    onNavigateToSignUpBottomSheet: () -> Unit,
    onShowAccountDeletedDialog: () -> Unit,
    onDismiss: () -> Unit,
    onShowSnackbar: (message: String, actionName: String?, action: (() -> Unit)?) -> Unit,
) {
    // A null view model fails fast here with IllegalArgumentException, before any state is
    // collected.
    requireNotNull(viewModel) { "AuthBottomSheetViewModel cannot null" }
    val state by viewModel.collectAsState()

    val context = LocalContext.current

    // This block runs for each side effect while the sheet is in composition, so each result is
    // handled once.
    viewModel.collectSideEffect { sideEffect ->
        when (sideEffect) {
            is AuthBottomSheetScreenSideEffect.OAuthSuccess -> {
                // An inactive user gets the account-deleted dialog, and the sheet is not dismissed
                // here.
                if (sideEffect.userIsActive) {
                    EventBus.getDefault().post(OnLoginEvent())
                    onDismiss.invoke()
                } else {
                    onShowAccountDeletedDialog.invoke()
                }
            }

            is AuthBottomSheetScreenSideEffect.NavigateToOAuthSignUp -> onNavigateToSignUp.invoke(
                state.authOption
            )

            is AuthBottomSheetScreenSideEffect.Error -> {
                // Error kinds other than the two below produce no snackbar.
                when (sideEffect.error) {
                    is AuthBottomSheetScreenError.OAuthLauncherError -> {
                        val message = context.resources.getString(sideEffect.error.errorTextResId)
                        // Launcher errors show their own text with only an OK label and a null
                        // action, so there is nothing to retry.
                        onShowSnackbar.invoke(
                            message,
                            context.resources.getString(R.string.button_ok),
                            null,
                        )
                    }

                    is AuthBottomSheetScreenError.OAuthRequestError -> {
                        val message = context.resources.getString(R.string.error)
                        // Request errors pass onRetryAuth as the snackbar action, so the user can
                        // repeat the OAuth request without reopening the sheet.
                        onShowSnackbar.invoke(
                            message,
                            context.resources.getString(R.string.button_repeat),
                            viewModel::onRetryAuth,
                        )
                    }

                    else -> {}
                }
            }
        }
    }

    // The facebookAuthEnabled argument decides whether the Facebook button is shown.
    AuthBottomSheetContent(
        state = state, type = AuthBottomSheetDialogType.SignIn(),
        showFacebookButton = facebookAuthEnabled,
        onFacebookClick = viewModel::onLaunchFacebookAuth,
        onGoogleClick = viewModel::onLaunchGoogleAuth,
        onEmailClick = onNavigateToSignInWithEmail,
        onOtherOptionClick = onNavigateToSignUpBottomSheet,
        onDismiss = onDismiss
    )
}
