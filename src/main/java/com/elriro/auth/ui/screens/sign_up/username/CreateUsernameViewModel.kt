/*
 * Runs the username step of sign-up as an Orbit MVI container over CreateUsernameScreenUiState,
 * for both in-app and OAuth flows. Text edits only rewrite the username in state. A uniqueness
 * check asks SignUpInteractor, then writes the name into the sign-up data of whichever interactor
 * matches authOption. After that it either posts a success side effect for in-app, or starts
 * authorization for Google and Facebook. OAuth results come back separately through
 * authInteractor.oAuthEventFlow, which is observed from container creation and ends the loading
 * state.
 */
package com.elriro.auth.ui.screens.sign_up.username

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import com.elriro.auth.domain.interactor.auth.AuthInteractor
import com.elriro.auth.domain.interactor.auth.AuthOption
import com.elriro.auth.domain.interactor.auth.in_app_auth.SignUpInteractor
import com.elriro.auth.domain.interactor.auth.oauth.OAuthEvent
import com.elriro.auth.domain.interactor.auth.oauth.OAuthInteractor
import com.elriro.auth.domain.models.field.FieldCheckResult
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.syntax.simple.repeatOnSubscription
import org.orbitmvi.orbit.viewmodel.container

/**
 * authOption is not injected from the graph; callers pass it through
 * CreateUsernameViewModelFactory when the view model is created.
 */
@HiltViewModel(assistedFactory = CreateUsernameViewModel.CreateUsernameViewModelFactory::class)
class CreateUsernameViewModel @AssistedInject constructor(
    private val signUpInteractor: SignUpInteractor,
    private val oAuthInteractor: OAuthInteractor,
    private val authInteractor: AuthInteractor,
    @Assisted val authOption: AuthOption
) : ViewModel(),
    ContainerHost<CreateUsernameScreenUiState, CreateUsernameScreenSideEffect> {

    /**
     * The initial state is built from authOption, and the block runs once when the container is
     * created, so OAuth events are watched before any check starts.
     */
    override val container: Container<CreateUsernameScreenUiState, CreateUsernameScreenSideEffect> =
        container<CreateUsernameScreenUiState, CreateUsernameScreenSideEffect>(CreateUsernameScreenUiState(authOption)) {

            observeOAuthEvents()
        }

    fun onUsernameChanged(username: TextFieldValue) = intent {
        reduce { state.copy(username = username) }
    }

    fun onUsernameCleared() = intent {
        reduce { state.copy(username = TextFieldValue()) }
    }

    /**
     * isLoading is raised before the request; the check receives this intent's syntax so its
     * reduce and postSideEffect calls act within the same intent.
     */
    fun onCheckIsUsernameUnique() = intent {
        reduce { state.copy(isLoading = true) }
        checkUsername(this)
    }

    private suspend fun checkUsername(syntax: SimpleSyntax<CreateUsernameScreenUiState, CreateUsernameScreenSideEffect>) {
        val username = syntax.state.username.text

        // Each emitted result is handled in turn; results other than Unique, Taken and
        // NetworkRequestError change nothing.
        signUpInteractor.checkIsUsernameUnique(username).collect { result ->
            when (result) {
                is FieldCheckResult.Unique -> {

                    // An empty username is stored as null; wait until it is saved before continuing
                    saveSignUpData(username.takeIf { it.isNotEmpty() }).join()

                    when (authOption) {
                        AuthOption.IN_APP -> {
                            syntax.postSideEffect(CreateUsernameScreenSideEffect.UsernameCheckSuccess)
                            syntax.reduce { state.copy(isLoading = false) }
                        }

                        AuthOption.OAUTH_GOOGLE,
                        AuthOption.OAUTH_FACEBOOK -> {
                            // This starts a separate intent and leaves isLoading true; it is
                            // cleared only when observeOAuthEvents receives a Success or Error
                            // event.
                            onOAuthSignUp()
                        }

                        else -> {}
                    }
                }

                is FieldCheckResult.Taken -> {
                    // A taken name is kept in state as an error, while a request failure below is
                    // sent as a one-shot side effect.
                    syntax.reduce {
                        state.copy(isLoading = false, error = CreateUsernameScreenError.UsernameIsTaken)
                    }
                }

                is FieldCheckResult.NetworkRequestError -> {
                    syntax.postSideEffect(
                        CreateUsernameScreenSideEffect.Error(CreateUsernameScreenError.CheckUsernameRequestError(result.message))
                    )
                    syntax.reduce { state.copy(isLoading = false) }
                }

                else -> {}
            }
        }
    }

    /**
     * Returns the Job of its own intent so checkUsername can join it, ensuring the username is
     * stored before sign-up proceeds. Only the username field of the current signUpData copy is
     * replaced; other fields stay as they were.
     */
    suspend fun saveSignUpData(username: String?): Job = intent {
        when (authOption) {
            AuthOption.IN_APP -> signUpInteractor.apply {
                updateSignUpData(
                    signUpData.copy(
                        username = username
                    )
                )
            }

            AuthOption.OAUTH_GOOGLE,
            AuthOption.OAUTH_FACEBOOK ->
                oAuthInteractor.apply {
                    updateSignUpData(
                        signUpData.copy(
                            username = username
                        )
                    )
                }

            else -> {}
        }
    }

    fun onOAuthSignUp() = intent {
        reduce { state.copy(isLoading = true) }
        authInteractor.tryAuthorize()
    }

    /**
     * registerIdling = false keeps this endless collector from counting as pending work for
     * Orbit's idling tracking, and repeatOnSubscription collects only while the container has
     * subscribers, restarting when one returns.
     */
    private fun observeOAuthEvents() = intent(registerIdling = false) {
        repeatOnSubscription {
            authInteractor.oAuthEventFlow.collect { event ->
                when (event) {
                    is OAuthEvent.Success -> {
                        postSideEffect(CreateUsernameScreenSideEffect.OAuthSignUpSuccess)
                        reduce { state.copy(isLoading = false) }
                    }

                    is OAuthEvent.Error -> {
                        postSideEffect(
                            CreateUsernameScreenSideEffect.Error(CreateUsernameScreenError.OAuthRequestError)
                        )
                        reduce { state.copy(isLoading = false) }
                    }

                    else -> {}
                }
            }
        }
    }

    @AssistedFactory
    interface CreateUsernameViewModelFactory {
        /**
         * Each call builds a view model bound to the given option, which fixes the initial state
         * and the branches taken in checkUsername and saveSignUpData.
         */
        fun create(authOption: AuthOption): CreateUsernameViewModel
    }
}
