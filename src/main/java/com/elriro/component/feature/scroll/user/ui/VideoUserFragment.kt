/*
 * Shows a user's uploaded videos on BaseVideoFragment's video screen, starting at a chosen
 * position. setupScrollPosition reads a report id from the arguments once and loads the matching
 * data from the activity-scoped VideoDataProviderViewModel into VideoUserViewModel. It then
 * scrolls either to the position the view model remembers or to the one the data selects. Rating,
 * comment counts, following, position changes and the current item go to the view model, and
 * category, collection and hashtag clicks go through the injected CollectionNavigator.
 */
package com.elriro.component.feature.scroll.user.ui

import android.os.Bundle
import android.view.View

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.elriro.component.profile.author_lite.domain.AuthorLiteData
import com.elriro.component.video.content.domain.params.VideoItem
import com.elriro.component.video.content.ui.BaseVideoFragment
import com.elriro.component.video.content.ui.data.RateUIData
import com.elriro.discover.collection.ui.navigateCategory
import com.elriro.discover.collection.ui.navigateCollection
import com.elriro.navigator.collection.CollectionNavigator
import com.elriro.navigator.collection.CollectionPageScreenData
import com.elriro.video.data_provider.VideoDataProviderViewModel
import com.elriro.video.data_provider.VideoScreenData

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint(BaseVideoFragment::class)
class VideoUserFragment : Hilt_VideoUserFragment() {

    @Inject
    lateinit var collectionNavigator: CollectionNavigator

    /**
     * Kept in this field because the arguments are cleared after the first read, so later calls
     * find the data only through it.
     */
    private var reportId: String? = null
    internal val videoUserViewModel by viewModels<VideoUserViewModel>()
    private val videoDataProviderViewModel by activityViewModels<VideoDataProviderViewModel>()

    override fun onUserBlocked(userId: Long) {
    }

    override fun onPositionChanged(position: Int) {
        videoUserViewModel.positionChanged(position)
        // The view model records the position before the base class handles the change.
        super.onPositionChanged(position)
    }

    override fun onVideoCommentCountChanged(videoId: String, count: Long) {
        videoUserViewModel.changeCommentCount(videoId, count)
    }

    override fun onRateClicked(rateUIData: RateUIData) {
        // The callback plays the rating animation at the touch from the click once the view model
        // has the result.
        videoUserViewModel.rateVideo(rateUIData) { re ->
            showRatingAnimation(re, rateUIData.motionEvent)
        }
    }

    override fun setupScrollPosition() {
        if (reportId == null) {
            // The report id is read from the arguments only once, then they are cleared
            reportId = arguments?.getString(REPORT_ID_BUNDLE, "")?.also {
                arguments = null
            }
        }
        val id = reportId ?: return
        // A missing entry passes as null through the nullable cast, while data of another
        // VideoScreenData type would throw.
        val data = videoDataProviderViewModel.getData(id) as VideoScreenData.UserUploaded?
        data ?: return
        // The full list is handed to the view model again on every call.
        videoUserViewModel.setVideos(data.videos)
        // A value of -1 means the view model holds no position yet. On first setup with
        // data.selectedPos of 3 the screen scrolls to 3, and once the view model holds, say, 5, it
        // scrolls to 5 instead.
        if (videoUserViewModel.selectedPosition == -1) {
            scrollToPosition(data.selectedPos)
        } else {
            scrollToPosition(videoUserViewModel.selectedPosition)
        }
    }

    override val currentVideoItem: VideoItem?
        get() = videoUserViewModel.videoItem

    override fun onCategoryClicked(categoryId: Long) {
        // Navigation starts from this fragment itself.
        collectionNavigator.navigateCategory(this, categoryId)
    }

    override fun onCollectionClicked(collectionId: Long) {
        collectionNavigator.navigateCollection(this, collectionId)
    }

    override fun onHashTagClicked(hashTag: String) {
        collectionNavigator.toHashTagPageFragment(
            this,
            CollectionPageScreenData(-1L, hashTag, "")
        )
    }

    override fun changeFollowingStatus(author: AuthorLiteData, onError: (AuthorLiteData) -> Unit) {
        videoUserViewModel.changeFollowingStatus(author, onError)
    }

    companion object {
        /**
         * Argument key under which callers pass the report id.
         */
        const val REPORT_ID_BUNDLE = "VideosUserUploadedFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // repeatOnLifecycle runs the base class's collector each time the view reaches CREATED and
        // cancels it when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewLifecycleOwner.repeatOnLifecycle(
                Lifecycle.State.CREATED,
                onViewCreatedCollector(this@VideoUserFragment)
            )
        }
    }
}
