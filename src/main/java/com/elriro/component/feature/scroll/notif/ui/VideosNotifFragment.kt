/*
 * Shows the video that a notification points to, on top of BaseVideoFragment's video screen.
 * setupScrollPosition reads a report id from the arguments and fetches the matching notification
 * data from the activity-scoped VideoDataProviderViewModel. It then puts that notification's video
 * first in VideosNotifViewModel. Rating, comment counts, following, position changes and the
 * current item are delegated to that view model, while category, collection and hashtag clicks go
 * through the injected CollectionNavigator.
 */
package com.elriro.component.feature.scroll.notif.ui

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.elriro.component.feature.video.comment.ui.CommentFragment
import com.elriro.component.profile.author_lite.domain.AuthorLiteData
import com.elriro.component.video.content.domain.params.VideoItem
import com.elriro.component.video.content.ui.BaseVideoFragment
import com.elriro.component.video.content.ui.data.RateUIData
import com.elriro.discover.collection.ui.navigateCategory
import com.elriro.discover.collection.ui.navigateCollection
import com.elriro.navigator.collection.CollectionNavigator
import com.elriro.navigator.collection.CollectionPageScreenData
import com.elriro.uiKit.common.navigateBack
import com.elriro.uiKit.common.rootFragment
import com.elriro.video.data_provider.VideoDataProviderViewModel
import com.elriro.video.data_provider.VideoScreenData
import com.prinotra.vottak.video.comment.main.ui.CommentDataParcelable

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint(BaseVideoFragment::class)
class VideosNotifFragment : Hilt_VideosNotifFragment() {

    /**
     * Filled in by Hilt; every navigation out of this screen to a category, collection or hashtag
     * page goes through it.
     */
    @Inject
    lateinit var collectionNavigator: CollectionNavigator

    /**
     * Key into the data provider, kept in this field because setupScrollPosition replaces the
     * arguments after the first read, so later calls can reach the notification only through it.
     */
    private var reportId: String? = null
    internal val videosNotifViewModel by viewModels<VideosNotifViewModel>()
    /**
     * Scoped to the activity rather than to this fragment, so its data is shared beyond this
     * fragment's lifetime.
     */
    private val dataProviderViewModel by activityViewModels<VideoDataProviderViewModel>()

    override fun onVideoCommentCountChanged(videoId: String, count: Long) {
        videosNotifViewModel.changeCommentCount(videoId, count)
    }

    override fun onRateClicked(rateUIData: RateUIData) {
        // The view model performs the rating and hands its result to the callback, which plays the
        // animation at the touch from the click.
        videosNotifViewModel.rateVideo(rateUIData) { re ->
            showRatingAnimation(re, rateUIData.motionEvent)
        }
    }

    override fun onUserBlocked(userId: Long) {
        // Blocking a user closes this screen.
        navigateBack()
    }

    override fun setupScrollPosition() {
        if (reportId == null) {
            // The report id is read from the arguments only once; a comment notification's comment
            // takes their place, so that the video's comments open on it (BaseVideoFragment)
            reportId = arguments?.getString(REPORT_ID_BUNDLE, "")?.also {
                // Casting to the nullable type lets a missing entry pass as null, but data of
                // another VideoScreenData type would throw here.
                val data = dataProviderViewModel.getData(it) as VideoScreenData.Notification?
                arguments = data?.commentId?.let { comment ->
                    bundleOf(CommentFragment.COMMENT to CommentDataParcelable(comment, data.parentCommentId))
                }
            }
        }
        // With no arguments at all the report id stays null, so this returns and the read is tried
        // again on the next call.
        val id = reportId ?: return
        val data = dataProviderViewModel.getData(id) as VideoScreenData.Notification?
        data ?: return
        // Index 0 places the notification's video at the start of the list.
        videosNotifViewModel.insertVideo(data.videoId, 0)
    }

    override val currentVideoItem: VideoItem?
        get() = videosNotifViewModel.videoItem

    override fun onCategoryClicked(categoryId: Long) {
        // Category and collection pages are opened from the root fragment, not from this one.
        collectionNavigator.navigateCategory(rootFragment, categoryId)
    }

    override fun onCollectionClicked(collectionId: Long) {
        collectionNavigator.navigateCollection(rootFragment, collectionId)
    }

    override fun onHashTagClicked(hashTag: String) {
        collectionNavigator.toHashTagPageFragment(
            this,
            CollectionPageScreenData(-1L, hashTag, "")
        )
    }

    override fun changeFollowingStatus(author: AuthorLiteData, onError: (AuthorLiteData) -> Unit) {
        videosNotifViewModel.changeFollowingStatus(author, onError)
    }

    override fun onPositionChanged(position: Int) {
        // The view model records the position before the base class handles the change, so its
        // state is already current during that call.
        videosNotifViewModel.positionChanged(position)
        super.onPositionChanged(position)
    }

    companion object {
        /**
         * Argument key under which callers pass the report id.
         */
        const val REPORT_ID_BUNDLE = "VideosNotifFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // repeatOnLifecycle runs the base class's collector each time the view reaches CREATED and
        // cancels it when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewLifecycleOwner.repeatOnLifecycle(
                Lifecycle.State.CREATED,
                onViewCreatedCollector(this@VideosNotifFragment)
            )
        }
    }
}
