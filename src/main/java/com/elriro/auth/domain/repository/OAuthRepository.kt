/*
 * One provider's OAuth calls. AuthInteractorImpl calls isUserRegistered first. It then calls
 * signIn for a known account, or signUp after the screens have added a username and birthday.
 */
package com.elriro.auth.domain.repository

import com.elriro.auth.domain.models.oauth.OAuthResult
import com.elriro.auth.domain.models.oauth.OAuthSignInData
import com.elriro.auth.domain.models.oauth.OAuthSignUpData
import com.elriro.auth.domain.models.oauth.UserCheckResult
import kotlinx.coroutines.flow.Flow

interface OAuthRepository {
    suspend fun signUp(data: OAuthSignUpData): Flow<OAuthResult>

    suspend fun signIn(data: OAuthSignInData): Flow<OAuthResult>

    suspend fun isUserRegistered(userId: String, token: String): Flow<UserCheckResult>
}
