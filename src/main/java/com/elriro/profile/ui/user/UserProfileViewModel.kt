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
        // Every change of the cached profile (a like, an upload, a deleted video) reaches the screen.
        viewModelScope.launch {
            userProfileInteractor.userProfileFlow.collect { profile ->
                if (profile != null) {
                    intent { reduce { state.copy(loadingStatus = LoadingStatus.SUCCESS, userProfileData = profile) } }
                }
            }
        }
    }

    /**
     * Loads the profile again from the server (the screen calls it each time its view is made);
     * the profile on screen stays until the new one comes.
     */
    fun loadUserProfile() = intent {
        if (state.userProfileData == null) reduce { state.copy(loadingStatus = LoadingStatus.LOADING) }
        userProfileInteractor.onUserDataOutdated()
        val profile = userProfileInteractor.getUserProfile()
        reduce {
            if (profile != null) {
                state.copy(loadingStatus = LoadingStatus.SUCCESS, userProfileData = profile)
            } else if (state.userProfileData != null) {
                state
            } else {
                state.copy(loadingStatus = LoadingStatus.ERROR, userProfileData = null)
            }
        }
        // The first page of each tab; the grids ask for the next ones as they scroll.
        if (profile != null) {
            userProfileInteractor.onUploadVideoVisible(0)
            userProfileInteractor.onFavoriteVideoVisible(0)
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
        intent { reduce { UserProfileState() } }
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
