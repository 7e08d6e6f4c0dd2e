/*
 * Outcome of recovering a deleted profile: Success, or Error with its exception.
 */
package com.elriro.composent.profile.user.domain.data

sealed class ProfileRecoveryResult {
    object Success : ProfileRecoveryResult()

    data class Error(val exception: Exception) : ProfileRecoveryResult()
}
