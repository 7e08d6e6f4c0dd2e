/*
 * Loads recommended videos into the shared feed state by handing the interactor's video list,
 * tagged with recommendation parameters, to the base VideosViewModelV2.
 */
package com.elriro.component.video.content.ui.viewModel

import com.elriro.component.video.content.domain.interactor.v2.VideoInteractorV2
import com.elriro.component.video.content.domain.params.VideoParams
import com.elriro.component.video.content.ui.viewModel.v2.VideosViewModelV2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
internal class RecommendationVideosViewModel @Inject constructor(
    private val videoInteractorV2: VideoInteractorV2
) : VideosViewModelV2(videoInteractorV2) {

    // -1 while no position has been selected yet; only then does initialLoad load videos
    var lastSelectedPosition = -1

    fun initialLoad() {
        if (lastSelectedPosition == -1) {
            // Reads the interactor's list as it is when this is called, and uses the setVideos
            // overload that takes no position.
            setVideos(videoInteractorV2.videos, VideoParams.Recommendation())
        }
    }
}
