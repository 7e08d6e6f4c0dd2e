/*
 * Uniqueness checks for sign-up fields, each answered as a flow of FieldCheckResult. The OAuth
 * checks take an OAuthOption that names the provider.
 */
package com.elriro.auth.domain.repository

import com.elriro.auth.domain.models.field.FieldCheckResult
import com.elriro.auth.domain.models.oauth.OAuthOption
import kotlinx.coroutines.flow.Flow

interface FieldCheckRepository {
    suspend fun isEmailUnique(email: String): Flow<FieldCheckResult>

    suspend fun isUsernameUnique(username: String): Flow<FieldCheckResult>

    /**
     * userId here is the provider's user id, not an app account id.
     */
    suspend fun isOAuthUserIdUnique(userId: String, oAuthOption: OAuthOption): Flow<FieldCheckResult>

    /**
     * Whether the email behind the provider's token is free.
     */
    suspend fun isOAuthEmailUnique(token: String, oAuthOption: OAuthOption): Flow<FieldCheckResult>
}
