/*
 * Profile operations for the current user. Each one suspends and returns a sealed result: either
 * success or an error holding the exception.
 */
package com.elriro.composent.profile.user.domain

import com.elriro.composent.profile.user.domain.data.DeleteUserVideoResult
import com.elriro.composent.profile.user.domain.data.ProfileRecoveryResult
import com.elriro.composent.profile.user.domain.data.UserProfileResult

interface UserProfileRepository {
    suspend fun requestUserProfile(): UserProfileResult

    suspend fun deleteUserVideo(fileName: String): DeleteUserVideoResult

    suspend fun recoverDeletedProfile(): ProfileRecoveryResult
}
