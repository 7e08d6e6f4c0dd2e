package com.elriro.component.feature.scroll.user.ui

import com.elriro.component.video.content.domain.interactor.v2.VideoInteractorV2
import com.elriro.component.video.content.ui.viewModel.v2.VideosViewModelV2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The pager over the user's own uploads; [selectedPosition] is the last position shown (-1
 * before the first).
 */
@HiltViewModel
class VideoUserViewModel @Inject constructor(
    videoInteractorV2: VideoInteractorV2
) : VideosViewModelV2(videoInteractorV2) {

    var selectedPosition = -1
        private set

    override fun positionChanged(position: Int) {
        selectedPosition = position
        super.positionChanged(position)
    }
}
