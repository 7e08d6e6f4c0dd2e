/*
 * Password sign-in and sign-out, each reported as a flow of results that AuthInteractorImpl
 * returns to its caller unchanged.
 */
package com.elriro.auth.domain.repository

import com.elriro.auth.domain.models.auth.SignInData
import com.elriro.auth.domain.models.auth.SignInResult
import com.elriro.auth.domain.models.auth.SignOutResult
import kotlinx.coroutines.flow.Flow

interface AuthRepository {
    suspend fun signIn(data: SignInData): Flow<SignInResult>

    suspend fun signOut(): Flow<SignOutResult>
}
