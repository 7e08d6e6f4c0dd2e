package com.elriro.profile.ui.user

import com.elriro.composent.profile.user.domain.data.model.UserProfileData

/** What the own profile screen shows; NONE until a profile is asked for, and again after logout. */
data class UserProfileState(
    val loadingStatus: LoadingStatus = LoadingStatus.NONE,
    val userProfileData: UserProfileData? = null,
) {
    enum class LoadingStatus {
        NONE,
        LOADING,
        SUCCESS,
        ERROR,
    }
}
