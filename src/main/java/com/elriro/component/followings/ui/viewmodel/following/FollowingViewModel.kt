/*
 * Loads the followed authors into Orbit state and sends follow or unfollow requests to
 * FollowingsInteractor. The load runs as an Orbit intent that launches in viewModelScope.
 * changeFollowingStatus never changes state itself, so the caller's callbacks decide what happens
 * after the interactor answers.
 */
package com.elriro.component.followings.ui.viewmodel.following

import androidx.lifecycle.viewModelScope
import com.elriro.component.followings.domain.FollowingsInteractor
import com.elriro.component.followings.ui.viewmodel.BaseFollowingsViewModel
import com.elriro.component.profile.author_lite.domain.AuthorLiteData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

@HiltViewModel
internal class FollowingViewModel @Inject constructor(
    private val followingsInteractor: FollowingsInteractor,
) : BaseFollowingsViewModel() {

    fun loadFollowing(): Job = intent {
        viewModelScope.launch {
            val followings = followingsInteractor.getFollowings()
            // A null result counts as a failed load: only isLoading is cleared, so any followings
            // already in state stay on screen.
            if (followings != null) {
                reduce { state.copy(followings = followings, isLoading = false) }
            } else {
                reduce { state.copy(isLoading = false) }
            }
        }
    }

    fun changeFollowingStatus(
        authorLiteData: AuthorLiteData,
        onError: (authorLiteData: AuthorLiteData) -> Unit,
        onSuccess: (authorLiteData: AuthorLiteData) -> Unit
    ) {
        // Both callbacks are passed through unchanged; whether and when either one runs depends
        // only on the interactor.
        viewModelScope.launch {
            followingsInteractor.changeFollowingStatus(
                author = authorLiteData,
                onSuccess = onSuccess,
                onError = onError
            )
        }
    }
}
