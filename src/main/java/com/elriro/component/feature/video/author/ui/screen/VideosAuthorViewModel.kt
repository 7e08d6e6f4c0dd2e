package com.elriro.component.feature.video.author.ui.screen

import com.elriro.component.video.content.domain.interactor.v2.VideoInteractorV2
import com.elriro.component.video.content.domain.params.state.ListState
import com.elriro.component.video.content.ui.viewModel.v2.VideosViewModelV2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The pager over an author's videos; [selectedPosition] is the last position shown (-1 before
 * the first).
 */
@HiltViewModel
class VideosAuthorViewModel @Inject constructor(
    videoInteractorV2: VideoInteractorV2
) : VideosViewModelV2(videoInteractorV2) {

    var selectedPosition = -1
        private set

    override fun positionChanged(position: Int) {
        selectedPosition = position
        super.positionChanged(position)
    }

    /** Shows every change of the list on the fragment. */
    suspend fun collectVideosAuthorState(fragment: VideosAuthorFragment) {
        listState.collect { state ->
            when (state) {
                is ListState.Update -> fragment.updateList(state.videos)
                is ListState.InsertPush -> fragment.pushInserted(state.videos, state.position)
            }
        }
    }
}
