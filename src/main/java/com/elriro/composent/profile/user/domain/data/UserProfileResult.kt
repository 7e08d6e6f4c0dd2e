/*
 * Outcome of loading the profile: the mapped UserProfileData on success, or the exception on
 * error.
 */
package com.elriro.composent.profile.user.domain.data

import com.elriro.composent.profile.user.domain.data.model.UserProfileData

sealed class UserProfileResult {
    data class Success(val userProfileData: UserProfileData) : UserProfileResult()

    data class Error(val exception: Exception) : UserProfileResult()
}
