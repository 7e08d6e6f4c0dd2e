package com.elriro.profile.ui.user

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elriro.component.video.content.domain.params.VideoData
import com.elriro.composent.profile.user.domain.UserProfileInteractor
import com.elriro.composent.profile.user.domain.data.model.UserProfileData
import com.elriro.profile.ui.user.UserProfileState.LoadingStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

/**
 * The signed-in user's profile for the whole activity: the profile screen's state, and the
 * profile for the screens that change it (likes, uploads, edit, settings, logout).
 */
@HiltViewModel
class UserProfileViewModel @Inject constructor(
    private val userProfileInteractor: UserProfileInteractor,
) : ViewModel(), ContainerHost<UserProfileState, Unit> {

    override val container = container<UserProfileState, Unit>(UserProfileState())

    init {
        // Every change of the cached profile reaches the screen; an outdated (null) profile
        // clears it until it is loaded again.
        viewModelScope.launch {
            userProfileInteractor.userProfileFlow.collect { profile ->
                intent {
                    reduce {
                        if (profile != null) {
                            state.copy(loadingStatus = LoadingStatus.SUCCESS, userProfileData = profile)
                        } else {
                            UserProfileState()
                        }
                    }
                }
            }
        }
    }

    fun loadUserProfile() = intent {
        if (state.userProfileData == null) reduce { state.copy(loadingStatus = LoadingStatus.LOADING) }
        val profile = userProfileInteractor.getUserProfile()
        reduce {
            if (profile != null) {
                state.copy(loadingStatus = LoadingStatus.SUCCESS, userProfileData = profile)
            } else {
                state.copy(loadingStatus = LoadingStatus.ERROR, userProfileData = null)
            }
        }
    }

    fun tryLoadUserProfileAgain() {
        loadUserProfile()
    }

    suspend fun getUserProfile(): UserProfileData? = userProfileInteractor.getUserProfile()

    fun onUserProfileOutdated() {
        viewModelScope.launch { userProfileInteractor.onUserDataOutdated() }
    }

    suspend fun logoutUser() {
        userProfileInteractor.logoutUser()
    }

    fun deleteVideo(videoData: VideoData) {
        viewModelScope.launch { userProfileInteractor.deleteUserVideo(videoData) }
    }

    fun onUploadVideoVisible(position: Int) {
        viewModelScope.launch { userProfileInteractor.onUploadVideoVisible(position) }
    }

    fun onFavoriteVideoVisible(position: Int) {
        viewModelScope.launch { userProfileInteractor.onFavoriteVideoVisible(position) }
    }

    fun onUserLike(videoData: VideoData) {
        viewModelScope.launch { userProfileInteractor.onVideoLiked(videoData) }
    }

    fun onUserUpload(fileName: String?) {
        viewModelScope.launch { userProfileInteractor.onVideoUploaded(fileName) }
    }
}
