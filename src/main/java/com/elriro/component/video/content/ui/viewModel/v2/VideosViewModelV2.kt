/*
 * Sits between a video feed screen and VideoInteractorV2. The screen's calls are forwarded, most
 * of them inside viewModelScope coroutines. The interactor's list updates come back through the
 * callback installed at construction and are published on a replaying shared flow. Reads of the
 * videos, the current item and the position go straight to the interactor's state.
 */
package com.elriro.component.video.content.ui.viewModel.v2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elriro.component.profile.author_lite.domain.AuthorLiteData
import com.elriro.component.video.content.domain.interactor.v2.VideoInteractorV2
import com.elriro.component.video.content.domain.params.VideoItem
import com.elriro.component.video.content.domain.params.VideoParams
import com.elriro.component.video.content.domain.params.state.ListState
import com.elriro.component.video.content.ui.data.RateUIData
import com.elriro.component.video.rate.domain.params.RatingEnum
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * A video feed's view model: passes the screen's actions to its interactor and gives the
 * screen every change of the list ([listState] replays the latest).
 */
@HiltViewModel
open class VideosViewModelV2 @Inject constructor(
    private val videoInteractorV2: VideoInteractorV2
) : ViewModel(), IVideoViewModelV2 {

    /**
     * With replay 1, a collector that subscribes late, such as a screen recreated after rotation,
     * still gets the latest state. With DROP_OLDEST, a full buffer discards its oldest entry
     * instead of suspending, so tryEmit always succeeds.
     */
    private val _listState = MutableSharedFlow<ListState>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val listState: SharedFlow<ListState> = _listState.asSharedFlow()

    init {
        // Installed in init so the interactor reports to this instance from the start; tryEmit
        // never suspends, whatever thread calls it.
        videoInteractorV2.updateEvent = { _listState.tryEmit(it) }
    }

    override val videos: List<VideoItem> get() = videoInteractorV2.videos

    override val videoItem: VideoItem? get() = videoInteractorV2.currentVideoItem

    override val videoPosition: Int get() = videoInteractorV2.videoPosition

    override fun changeCommentCount(videoId: String, count: Long) {
        // These launched coroutines are cancelled with viewModelScope when the view model is
        // cleared, so a call still running at that point is dropped.
        viewModelScope.launch { videoInteractorV2.changeCommentCount(videoId, count) }
    }

    override fun insertVideo(videoId: String, position: Int) {
        viewModelScope.launch { videoInteractorV2.insertVideo(videoId, position) }
    }

    override fun insertVideo(videoItem: VideoItem) {
        // Unlike the other insertVideo, this one runs at once on the caller's thread, without
        // launching a coroutine.
        videoInteractorV2.insertVideo(videoItem)
    }

    override fun positionChanged(position: Int) {
        viewModelScope.launch { videoInteractorV2.positionChanged(position) }
    }

    override fun setVideos(list: List<VideoItem>, method: VideoParams, position: Int) {
        viewModelScope.launch { videoInteractorV2.setVideos(list, method, position) }
    }

    override fun setVideos(list: List<VideoItem>, method: VideoParams) {
        viewModelScope.launch { videoInteractorV2.setVideos(list, method) }
    }

    override fun setVideos(list: List<VideoItem>) {
        viewModelScope.launch { videoInteractorV2.setVideos(list) }
    }

    override fun setMethod(method: VideoParams) {
        viewModelScope.launch { videoInteractorV2.setMethod(method) }
    }

    override fun changeFollowingStatus(author: AuthorLiteData, onError: (AuthorLiteData) -> Unit) {
        viewModelScope.launch { videoInteractorV2.changeFollowingStatus(author, onError) }
    }

    override fun blockUserVideos(userId: Long) {
        viewModelScope.launch { videoInteractorV2.blockUserVideos(userId) }
    }

    /**
     * The event callback goes to the interactor, which decides when to call it with the resulting
     * rating; motionEvent is not passed on from here.
     */
    override fun rateVideo(rateUIData: RateUIData, event: (RatingEnum) -> Unit) {
        viewModelScope.launch {
            videoInteractorV2.changeRating(
                rateUIData.videoData,
                rateUIData.playTime,
                rateUIData.ratingClickType,
                event
            )
        }
    }
}
