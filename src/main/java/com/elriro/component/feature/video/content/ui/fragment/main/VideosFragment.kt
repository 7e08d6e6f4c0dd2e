/*
 * Drives the home feed from RecommendationVideosViewModel, while BaseVideoFragment shows the list
 * on screen. onViewCreated may show the terms dialog, starts the first load and collects two
 * flows. Videos ready in the deep-link view model are inserted into the feed. List states either
 * replace the list or insert pushed videos at a position. The position on screen is stored in the
 * view model so that a new view scrolls back to it. The other overrides pass taps and changes on
 * to the rate manager, the view model or the collection navigator.
 */
package com.elriro.component.feature.video.content.ui.fragment.main

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.elriro.component.deep_link.ui.VideoDeepLinkViewModel
import com.elriro.component.feature.terms.ui.TermsDialogManager
import com.elriro.component.profile.author_lite.domain.AuthorLiteData
import com.elriro.component.video.content.domain.params.VideoItem
import com.elriro.component.video.content.domain.params.state.ListState
import com.elriro.component.video.content.ui.BaseVideoFragment
import com.elriro.component.video.content.ui.data.RateUIData
import com.elriro.component.video.content.ui.viewModel.RecommendationVideosViewModel
import com.elriro.component.video.rate.ui.RateManager
import com.elriro.discover.collection.ui.navigateCategory
import com.elriro.discover.collection.ui.navigateCollection
import com.elriro.navigator.collection.CollectionNavigator
import com.elriro.navigator.collection.CollectionPageScreenData
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The main feed of the home tab: recommended videos, page after page as the user scrolls. Shows
 * the terms of use on the first start. A video that a push or a link opens the app with is put in
 * after the one on screen.
 */
@AndroidEntryPoint(BaseVideoFragment::class)
class VideosFragment : Hilt_VideosFragment() {

    @Inject
    lateinit var rateManager: RateManager

    @Inject
    lateinit var termsDialogManager: TermsDialogManager

    @Inject
    lateinit var collectionNavigator: CollectionNavigator

    private val recommendationVideosViewModel by viewModels<RecommendationVideosViewModel>()
    /**
     * Shared with the activity, so a video the activity resolves reaches this fragment.
     */
    private val videoDeepLinkViewModel by activityViewModels<VideoDeepLinkViewModel>()

    override val currentVideoItem: VideoItem?
        get() = recommendationVideosViewModel.videoItem

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        termsDialogManager.showDialogIfNeeded(requireActivity())
        // Called on every new view; whether it loads again depends on the view model.
        recommendationVideosViewModel.initialLoad()
        viewLifecycleOwner.lifecycleScope.launch {
            // Uses CREATED rather than STARTED, so updates keep arriving while the view exists but
            // is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    videoDeepLinkViewModel.videoReady.collect {
                        recommendationVideosViewModel.insertVideo(VideoItem.Video(it, null))
                    }
                }
                // Collected in the outer coroutine after the deep-link collector is launched, and
                // suspends here until the view drops below CREATED.
                recommendationVideosViewModel.listState.collect { state ->
                    when (state) {
                        is ListState.Update -> updateList(state.videos)
                        is ListState.InsertPush -> pushInserted(state.videos, state.position)
                    }
                }
            }
        }
    }

    override fun setupScrollPosition() {
        val position = recommendationVideosViewModel.lastSelectedPosition
        // -1 means nothing has been shown yet, so the list stays at its start.
        if (position != -1) scrollToPosition(position)
    }

    override fun onPositionChanged(position: Int) {
        // Stored before the view model and the base class hear it, so setupScrollPosition finds it
        // after the view is made again.
        recommendationVideosViewModel.lastSelectedPosition = position
        recommendationVideosViewModel.positionChanged(position)
        super.onPositionChanged(position)
    }

    override fun onRateClicked(rateUIData: RateUIData) {
        // Passes the fragment and the view model, so the rate manager can work with both.
        rateManager.rateVideo(this, recommendationVideosViewModel, rateUIData)
    }

    override fun onVideoCommentCountChanged(videoId: String, count: Long) {
        // Receives the count that the comment sheet reports through its onChange.
        recommendationVideosViewModel.changeCommentCount(videoId, count)
    }

    override fun onUserBlocked(userId: Long) {
        // Hands the id to the view model's blockUserVideos, which acts on the feed held there.
        recommendationVideosViewModel.blockUserVideos(userId)
    }

    override fun changeFollowingStatus(author: AuthorLiteData, onError: (AuthorLiteData) -> Unit) {
        recommendationVideosViewModel.changeFollowingStatus(author, onError)
    }

    override fun onCategoryClicked(categoryId: Long) {
        collectionNavigator.navigateCategory(this, categoryId)
    }

    override fun onCollectionClicked(collectionId: Long) {
        collectionNavigator.navigateCollection(this, collectionId)
    }

    override fun onHashTagClicked(hashTag: String) {
        // A hashtag page is opened with id -1 and an empty string as its third value.
        collectionNavigator.toHashTagPageFragment(this, CollectionPageScreenData(-1L, hashTag, ""))
    }
}
