package com.elriro.auth.domain.interactor.auth

import com.elriro.auth.domain.interactor.auth.oauth.OAuthEvent
import com.elriro.auth.domain.models.auth.SignInData
import com.elriro.auth.domain.models.auth.SignInResult
import com.elriro.auth.domain.models.auth.SignOutResult
import kotlinx.coroutines.flow.Flow

interface AuthInteractor {
    /**
     * The outcomes of tryAuthorize, for whoever collects at that moment.
     */
    val oAuthEventFlow: Flow<OAuthEvent>

    /**
     * Signs in with the provider's token when its account is registered; otherwise keeps the token
     * for the sign-up and reports UserNotSignedUp.
     */
    suspend fun tryAuthorize(token: String, tempUserId: String, authOption: AuthOption)

    /**
     * Creates the account from the OAuth sign-up data collected since the last UserNotSignedUp.
     */
    suspend fun tryAuthorize()

    suspend fun signIn(data: SignInData): Flow<SignInResult>

    suspend fun signOut(): Flow<SignOutResult>
}
