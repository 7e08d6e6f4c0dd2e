/*
 * Outcome of deleting a video: Success, or Error with its exception.
 */
package com.elriro.composent.profile.user.domain.data

sealed class DeleteUserVideoResult {
    object Success : DeleteUserVideoResult()

    data class Error(val exception: Exception) : DeleteUserVideoResult()
}
