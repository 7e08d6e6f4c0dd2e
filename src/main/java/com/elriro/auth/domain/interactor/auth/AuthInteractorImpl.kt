/*
 * Runs OAuth sign-in and sign-up through the Google or Facebook repository and reports each
 * outcome as an OAuthEvent on one shared flow. Password sign-in and sign-out pass through to
 * AuthRepository unchanged. OAuth takes two calls in order. tryAuthorize with a token checks the
 * account and, when the account is unknown, stores the token, user id and provider. The
 * no-argument tryAuthorize later sends those stored values, plus whatever the screens added, to
 * that provider's signUp.
 */
package com.elriro.auth.domain.interactor.auth

import com.elriro.auth.domain.interactor.auth.oauth.OAuthEvent
import com.elriro.auth.domain.interactor.auth.oauth.OAuthInteractor
import com.elriro.auth.domain.models.auth.SignInData
import com.elriro.auth.domain.models.auth.SignInResult
import com.elriro.auth.domain.models.auth.SignOutResult
import com.elriro.auth.domain.models.oauth.OAuthResult
import com.elriro.auth.domain.models.oauth.OAuthSignInData
import com.elriro.auth.domain.models.oauth.OAuthSignUpData
import com.elriro.auth.domain.models.oauth.UserCheckResult
import com.elriro.auth.domain.repository.AuthRepository
import com.elriro.auth.domain.repository.OAuthRepository
import com.elriro.auth.data.di.Facebook
import com.elriro.auth.data.di.Google
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

@Singleton
class AuthInteractorImpl @Inject constructor(
    private val authRepository: AuthRepository,
    @Google private val googleAuthRepository: OAuthRepository,
    @Facebook private val facebookAuthRepository: OAuthRepository,
    private val oAuthInteractor: OAuthInteractor
) : AuthInteractor {

    /**
     * No replay and no buffer. An event emitted while nobody collects is lost, and emit suspends
     * until every collector has taken the event. A screen must therefore collect before it calls
     * tryAuthorize.
     */
    private val events = MutableSharedFlow<OAuthEvent>()
    override val oAuthEventFlow: Flow<OAuthEvent> = events

    /** The provider of the pending OAuth sign-up. */
    @Volatile
    private var signUpAuthOption: AuthOption = AuthOption.IN_APP

    override suspend fun tryAuthorize(token: String, tempUserId: String, authOption: AuthOption) {
        val repository = repositoryOf(authOption) ?: return
        // Sign-in is collected inside this collect, so the call returns only after the check and
        // any sign-in have finished.
        repository.isUserRegistered(userId = tempUserId, token = token).collect { result ->
            when (result) {
                is UserCheckResult.SignedUp ->
                    repository.signIn(OAuthSignInData(token = token, userId = tempUserId))
                        .collect { events.emit(it.toEvent()) }

                is UserCheckResult.NotSignedUp -> {
                    // Stored before the event is emitted, so a screen that reacts to
                    // UserNotSignedUp finds the provider already set for the no-argument
                    // tryAuthorize.
                    signUpAuthOption = authOption
                    // Replaces the whole record, which also clears any username or birthday left
                    // from an earlier attempt.
                    oAuthInteractor.updateSignUpData(OAuthSignUpData(token = token, userId = tempUserId))
                    events.emit(OAuthEvent.UserNotSignedUp)
                }

                is UserCheckResult.NetworkRequestError -> events.emit(OAuthEvent.Error)
            }
        }
    }

    /**
     * Depends on a prior UserNotSignedUp. Before any such call the option is still IN_APP and
     * nothing happens. After a later successful sign-in it still names the provider of that
     * earlier attempt.
     */
    override suspend fun tryAuthorize() {
        val repository = repositoryOf(signUpAuthOption) ?: return
        // Reads signUpData at this moment, so the username and birthday must be stored before the
        // call.
        repository.signUp(oAuthInteractor.signUpData).collect { events.emit(it.toEvent()) }
    }

    override suspend fun signIn(data: SignInData): Flow<SignInResult> = authRepository.signIn(data)

    override suspend fun signOut(): Flow<SignOutResult> = authRepository.signOut()

    private fun repositoryOf(authOption: AuthOption): OAuthRepository? = when (authOption) {
        AuthOption.OAUTH_GOOGLE -> googleAuthRepository
        AuthOption.OAUTH_FACEBOOK -> facebookAuthRepository
        AuthOption.IN_APP -> null
    }

    /**
     * The message of a NetworkRequestError is dropped here; collectors only see OAuthEvent.Error.
     */
    private fun OAuthResult.toEvent(): OAuthEvent = when (this) {
        is OAuthResult.Success -> OAuthEvent.Success
        is OAuthResult.NetworkRequestError -> OAuthEvent.Error
    }
}
