/*
 * Runs the auth bottom sheet as an Orbit MVI container, turning OAuth launcher results into
 * authorization requests and authorization events into UI side effects. A launch method stores the
 * chosen AuthOption in state and asks the launcher interactor to start that provider. Its result
 * returns through oAuthResultFlow. On success the token and userId are saved in state and passed
 * to tryAuthorize. Outcomes arrive on oAuthEventFlow and end in a profile check, a sign-up
 * navigation or an error. Retry re-sends the saved token, userId and option.
 */
package com.elriro.auth.ui.screens.bottom_sheet.common

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.elriro.auth.domain.interactor.auth.AuthInteractor
import com.elriro.auth.domain.interactor.auth.AuthOption
import com.elriro.auth.domain.interactor.auth.oauth.OAuthEvent
import com.elriro.auth.ui.screens.bottom_sheet.oauth_launchers.interactor.LaunchOAuthInteractor
import com.elriro.auth.ui.screens.bottom_sheet.oauth_launchers.launchers.LaunchOAuthResult
import com.elriro.composent.profile.user.domain.UserProfileInteractor
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.syntax.simple.repeatOnSubscription
import org.orbitmvi.orbit.viewmodel.container

@HiltViewModel
class AuthBottomSheetViewModel @Inject constructor(
    private val authInteractor: AuthInteractor,
    private val userProfileInteractor: UserProfileInteractor,
    private val launchOAuthInteractor: LaunchOAuthInteractor,
) : ViewModel(),
    ContainerHost<AuthBottomSheetScreenUiState, AuthBottomSheetScreenSideEffect> {

    /**
     * Starts with a default state, and the creation block starts both collectors once, so launcher
     * results and auth events are handled without any call from the UI.
     */
    override val container: Container<AuthBottomSheetScreenUiState, AuthBottomSheetScreenSideEffect> =
        container<AuthBottomSheetScreenUiState, AuthBottomSheetScreenSideEffect>(
            AuthBottomSheetScreenUiState()
        ) {
            observeOAuthLauncherResult()
            observeOAuthEvents()
        }

    fun onAttachFragment(fragment: Fragment) {
        launchOAuthInteractor.attachToFragment(fragment)
    }

    /**
     * Each result starts its own intent instead of being handled inline, so this collection keeps
     * running while authorization proceeds.
     */
    private fun observeOAuthLauncherResult() = intent {
        launchOAuthInteractor.oAuthResultFlow.collect { result ->
            when (result) {
                is LaunchOAuthResult.Success -> onOAuthSuccess(result.token, result.userId)
                is LaunchOAuthResult.Error -> onOAuthError()
            }
        }
    }

    private fun onOAuthSuccess(token: String, userId: String) = intent {
        reduce { state.copy(isLoading = true, userId = userId, token = token) }
        // state is read after the reduce, so it carries the new token and the option set by the
        // launch method that started this flow.
        authInteractor.tryAuthorize(token, userId, state.authOption)
    }

    private fun onOAuthError() = intent {
        postSideEffect(
            AuthBottomSheetScreenSideEffect.Error(
                AuthBottomSheetScreenError.OAuthLauncherError()
            )
        )
    }

    /**
     * Kept out of Orbit's idling tracking because this collection never ends; repeatOnSubscription
     * collects only while the container has subscribers and starts again on resubscription.
     */
    private fun observeOAuthEvents() = intent(registerIdling = false) {
        repeatOnSubscription {
            authInteractor.oAuthEventFlow
                .collect { event ->
                    when (event) {
                        is OAuthEvent.Success -> checkUserStatus()
                        is OAuthEvent.UserNotSignedUp -> {
                            // Success leaves isLoading on, because checkUserStatus clears it after
                            // the profile request; events of other types are ignored.
                            postSideEffect(AuthBottomSheetScreenSideEffect.NavigateToOAuthSignUp)
                            reduce { state.copy(isLoading = false) }
                        }

                        is OAuthEvent.Error -> {
                            postSideEffect(
                                AuthBottomSheetScreenSideEffect.Error(
                                    AuthBottomSheetScreenError.OAuthRequestError()
                                )
                            )
                            reduce { state.copy(isLoading = false) }
                        }

                        else -> Unit
                    }
                }
        }
    }

    fun onLaunchGoogleAuth() = intent {
        reduce { state.copy(authOption = AuthOption.OAUTH_GOOGLE) }
        // Reads state after the reduce, so OAUTH_GOOGLE is what gets launched.
        launchOAuthInteractor.launchOAuth(state.authOption)
    }

    fun onLaunchFacebookAuth() = intent {
        reduce { state.copy(authOption = AuthOption.OAUTH_FACEBOOK) }
        launchOAuthInteractor.launchOAuth(state.authOption)
    }

    /**
     * Re-sends the token and userId saved by the last launcher success; before any success these
     * are whatever the default state holds.
     */
    fun onRetryAuth() = intent {
        reduce { state.copy(isLoading = true) }
        authInteractor.tryAuthorize(
            token = state.token,
            tempUserId = state.userId,
            authOption = state.authOption
        )
    }

    /**
     * A null profile becomes a UserInfoRequestError side effect; a profile becomes OAuthSuccess
     * with a flag for whether deletion is not scheduled.
     */
    private suspend fun SimpleSyntax<AuthBottomSheetScreenUiState, AuthBottomSheetScreenSideEffect>.checkUserStatus() {
        val userProfileData = userProfileInteractor.getUserProfile()
        if (userProfileData == null) {
            postSideEffect(
                AuthBottomSheetScreenSideEffect.Error(
                    AuthBottomSheetScreenError.UserInfoRequestError()
                )
            )
        } else {
            // A blank deletion mark means the account is not scheduled for deletion
            postSideEffect(
                AuthBottomSheetScreenSideEffect.OAuthSuccess(
                    userProfileData.willBeDeleted.isBlank()
                )
            )
        }
        // Runs on both branches, so loading always ends once the profile check finishes.
        reduce { state.copy(isLoading = false) }
    }
}
