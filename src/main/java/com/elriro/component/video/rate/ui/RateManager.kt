package com.elriro.component.video.rate.ui

import com.elriro.component.video.content.ui.BaseVideoFragment
import com.elriro.component.video.content.ui.data.RateUIData
import com.elriro.component.video.content.ui.viewModel.v2.IVideoViewModelV2
import javax.inject.Inject

/**
 * Rates a video of a feed and shows the rating's animation where the user tapped.
 */
class RateManager @Inject constructor() {

    fun rateVideo(fragment: BaseVideoFragment, viewModel: IVideoViewModelV2, rateUIData: RateUIData) {
        viewModel.rateVideo(rateUIData) { rating ->
            fragment.showRatingAnimation(rating, rateUIData.motionEvent)
        }
    }
}
