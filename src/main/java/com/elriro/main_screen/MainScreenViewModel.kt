package com.elriro.main_screen

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * What the home screen's host needs from the feed (activity-scoped): the author of the item on
 * screen (null for an ad), and requests to show the author or to come back to the videos.
 */
@HiltViewModel
class MainScreenViewModel @Inject constructor() : ViewModel() {

    private val _currentAuthor = MutableStateFlow<String?>(null)
    val currentAuthor: StateFlow<String?> = _currentAuthor.asStateFlow()

    private val _screenRequests = MutableSharedFlow<ScreenRequest>(extraBufferCapacity = 1)
    val screenRequests: SharedFlow<ScreenRequest> = _screenRequests.asSharedFlow()

    fun onVideoItemChanged(isAdItem: Boolean, author: String?) {
        _currentAuthor.value = if (isAdItem) null else author
    }

    fun onAvatarClicked() {
        _screenRequests.tryEmit(ScreenRequest.AUTHOR)
    }

    fun returnToVideoScreen() {
        _screenRequests.tryEmit(ScreenRequest.VIDEOS)
    }

    enum class ScreenRequest {
        AUTHOR,
        VIDEOS
    }
}
