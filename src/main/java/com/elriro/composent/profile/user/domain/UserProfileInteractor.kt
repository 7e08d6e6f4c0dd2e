/*
 * Declares the contract for user profile operations. Two shared flows expose the current profile,
 * which may be null, and error messages as strings. Suspend functions take UI events such as list
 * positions becoming visible, profile edits, uploads, likes, deletion recovery and logout.
 */
package com.elriro.composent.profile.user.domain

import com.elriro.component.video.content.domain.params.VideoData
import com.elriro.composent.profile.user.domain.data.model.SettingsData
import com.elriro.composent.profile.user.domain.data.model.UserProfileData

import kotlinx.coroutines.flow.SharedFlow

interface UserProfileInteractor {

    val userProfileFlow: SharedFlow<UserProfileData?>

    val errorsFlow: SharedFlow<String>

    suspend fun getUserProfile(): UserProfileData?

    suspend fun onUserDataOutdated()

    suspend fun onFavoriteVideoVisible(position: Int)

    suspend fun onUploadVideoVisible(position: Int)

    /**
     * Reports success only through the onSuccess callback rather than a return value, and declares
     * no failure callback.
     */
    suspend fun recoverDeletedProfile(
        onSuccess: () -> Unit
    )

    suspend fun deleteUserVideo(videoData: VideoData)

    suspend fun logoutUser()

    suspend fun onVideoUploaded(fileName: String?)

    suspend fun onVideoLiked(videoData: VideoData)

    suspend fun onUsernameChanged(username: String)

    suspend fun onNameChanged(name: String)

    suspend fun onBioUpdated(bio: String)

    suspend fun onUserSettingsChanged(settingsData: SettingsData)
}
