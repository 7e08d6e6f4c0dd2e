/*
 * Shows a video feed of one author's videos, built on the shared video fragment, and passes user
 * actions on to a screen-scoped view model. The video list comes from an activity-scoped data
 * provider, looked up by a report id taken from the arguments. The view model keeps the list and
 * the selected position, so a recreated view can scroll back to where the user was. Collections
 * and hashtags open through the collection navigator, and blocking a user leaves the screen.
 */
package com.elriro.component.feature.video.author.ui.screen

import android.annotation.SuppressLint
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
import com.elriro.discover.collection.ui.navigateCollection
import com.elriro.navigator.collection.CollectionNavigator
import com.elriro.navigator.collection.CollectionPageScreenData
import com.elriro.uiKit.common.navigateBack
import com.elriro.video.data_provider.VideoDataProviderViewModel
import com.elriro.video.data_provider.VideoScreenData

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint(BaseVideoFragment::class)
class VideosAuthorFragment : Hilt_VideosAuthorFragment() {

    @Inject
    lateinit var collectionNavigator: CollectionNavigator

    /**
     * Activity-scoped, so data that an earlier screen stored under the report id can be read here.
     */
    private val videoDataProviderViewModel: VideoDataProviderViewModel by activityViewModels()
    internal val videosAuthorViewModel: VideosAuthorViewModel by viewModels()

    /**
     * Holds the report id after the first read, because the arguments are cleared at that point.
     */
    private var reportId: String? = null

    override val currentVideoItem: VideoItem?
        get() = videosAuthorViewModel.videoItem

    /**
     * Records the position in the view model before the base handling, so selectedPosition is
     * current when setupScrollPosition runs again.
     */
    override fun onPositionChanged(position: Int) {
        videosAuthorViewModel.positionChanged(position)

        super.onPositionChanged(position)
    }

    override fun onVideoCommentCountChanged(videoId: String, count: Long) {
        videosAuthorViewModel.changeCommentCount(videoId, count)
    }

    override fun onRateClicked(rateUIData: RateUIData) {
        videosAuthorViewModel.rateVideo(rateUIData) {
            showRatingAnimation(it, rateUIData.motionEvent)
        }
    }

    override fun onCategoryClicked(categoryId: Long) {
    }

    override fun onUserBlocked(userId: Long) {
        navigateBack()
    }

    override fun setupScrollPosition() {
        // On the first call the id is read from the arguments, cached, and the arguments are set
        // to null; later calls use the cached value. If there are no arguments, the method returns
        // without scrolling.
        val reportId = reportId ?: arguments?.getString(REPORT_ID_BUNDLE, "")?.also {
            this.reportId = it
            arguments = null
        } ?: return
        // The cast is to a nullable Author type, so when nothing is stored under the id, the
        // method ends early.
        val data = videoDataProviderViewModel.getData(reportId) as VideoScreenData.Author? ?: return

        videosAuthorViewModel.setVideos(data.videos)

        // A value of -1 means the view model has no position yet, so the provider's selected
        // position is used; otherwise the saved position wins. For example, after scrolling to 5
        // and recreating the view, the feed returns to 5, not to the original selection.
        if (videosAuthorViewModel.selectedPosition == -1) {
            scrollToPosition(data.selectedPos)
        } else {
            scrollToPosition(videosAuthorViewModel.selectedPosition)
        }
    }

    override fun onCollectionClicked(collectionId: Long) {
        collectionNavigator.navigateCollection(this, collectionId)
    }

    override fun onHashTagClicked(hashTag: String) {
        // A hashtag page has no collection behind it, so -1L is passed as the collection id, the
        // tag is used as the title, and the image is left empty.
        collectionNavigator.toHashTagPageFragment(
            this,
            CollectionPageScreenData(
                collectionId = -1L,
                title = hashTag,
                image = ""
            )
        )
    }

    override fun changeFollowingStatus(author: AuthorLiteData, onError: (AuthorLiteData) -> Unit) {
        videosAuthorViewModel.changeFollowingStatus(author, onError)
    }

    @SuppressLint("RepeatOnLifecycleWrongUsage")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // repeatOnLifecycle with CREATED starts collecting each time the view lifecycle reaches
        // CREATED and cancels the collection when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                videosAuthorViewModel.collectVideosAuthorState(this@VideosAuthorFragment)
            }
        }
    }

    companion object {
        const val REPORT_ID_BUNDLE = "VideosAuthorFragment"
    }
}
