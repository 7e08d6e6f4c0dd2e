package com.elriro.component.deep_link.ui

import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elriro.component.video.content.domain.params.VideoData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Activity-scoped: reads the intents the activity is opened with (a push, a link to a video) and
 * hands each video they name to the feed, once.
 */
@HiltViewModel
class VideoDeepLinkViewModel @Inject constructor(
    private val videoDeepLinkManager: VideoDeepLinkManager
) : ViewModel() {

    private val videos = Channel<VideoData>(Channel.UNLIMITED)
    val videoReady: Flow<VideoData> = videos.receiveAsFlow()

    init {
        videoDeepLinkManager.videoReadyEvent = { videos.trySend(it) }
    }

    fun processIntent(intent: Intent?) {
        viewModelScope.launch { videoDeepLinkManager.processIntent(intent) }
    }
}
