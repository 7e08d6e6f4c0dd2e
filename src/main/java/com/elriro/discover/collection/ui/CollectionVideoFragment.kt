/*
 * Shows a swipeable list of videos whose list, start position and request parameters come from an
 * activity-scoped data provider, looked up by a reporter id passed in the arguments. That data is
 * copied into the fragment's own CollectionViewModel, which then answers position, comment,
 * rating, blocking and follow calls from the base screen. Category, collection and hashtag taps go
 * to the navigator. The data is loaded before the base onViewCreated runs.
 */
package com.elriro.discover.collection.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.elriro.component.profile.author_lite.domain.AuthorLiteData
import com.elriro.component.video.content.ui.data.RateUIData
import com.elriro.navigator.collection.CollectionNavigator
import com.elriro.navigator.collection.CollectionPageScreenData
import com.elriro.video.data_provider.VideoDataProviderViewModel
import com.elriro.video.data_provider.VideoScreenData
import component.ads.implement.ui.inter_page.InterPageAdManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(VideoContentFragment::class)
class CollectionVideoFragment : Hilt_CollectionVideoFragment<VideoContentViewStateItem.CollectionData>() {

    companion object {
        /**
         * Argument key for the reporter id that selects this screen's entry in
         * dataProviderViewModel.
         */
        const val FRAGMENT_REPORTER_TAG = "fragmentReporterTag"
    }

    @Inject
    lateinit var collectionNavigator: CollectionNavigator

    @Inject
    lateinit var interPageAdManager: InterPageAdManager

    /**
     * This view model belongs to this fragment, while dataProviderViewModel is shared with the
     * host activity, so data stored there by an earlier screen can be read here.
     */
    internal val collectionViewModel by viewModels<CollectionViewModel>()
    override val contentViewModel get() = collectionViewModel
    private val dataProviderViewModel: VideoDataProviderViewModel by activityViewModels()

    /**
     * Set only in initData; reading it before onViewCreated throws because it is lateinit.
     */
    private lateinit var reporterId: String

    override fun onPositionChanged(position: Int) {
        collectionViewModel.positionChanged(position)
        super.onPositionChanged(position)
    }

    override fun onVideoCommentCountChanged(videoId: String, count: Long) {
        collectionViewModel.changeCommentCount(videoId, count)
    }

    override fun onRateClicked(rateUIData: RateUIData) {
        // The callback gets the rating result and plays the animation at the touch position
        // carried in rateUIData.
        collectionViewModel.rateVideo(rateUIData) { ratingEnum ->
            showRatingAnimation(ratingEnum, rateUIData.motionEvent)
        }
    }

    override fun onUserBlocked(userId: Long) {
        collectionViewModel.blockUserVideos(userId)
    }

    override fun setupScrollPosition() {
        // Uses the position that initData stored from selectedPos.
        scrollToPosition(collectionViewModel.videoPosition)
    }

    override val currentVideoItem get() = collectionViewModel.videoItem

    override fun onCategoryClicked(categoryId: Long) {
        collectionNavigator.navigateCategory(this, categoryId)
    }

    override fun onCollectionClicked(collectionId: Long) {
        collectionNavigator.navigateCollection(this, collectionId)
    }

    override fun onHashTagClicked(hashTag: String) {
        // A hashtag page reuses collection page data, with collectionId -1, an empty image and the
        // tag as the title.
        collectionNavigator.toHashTagPageFragment(
            this,
            CollectionPageScreenData(
                collectionId = -1,
                title = hashTag,
                image = ""
            )
        )
    }

    override fun changeFollowingStatus(
        author: AuthorLiteData, onError: (AuthorLiteData) -> Unit
    ) {
        collectionViewModel.changeFollowingStatus(author, onError)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // initData runs before super so the view model already holds the list and position when
        // the base setup asks for them.
        initData()
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launchWhenCreated {
            // Collection starts each time the view reaches CREATED and is cancelled when the view
            // is destroyed, so nothing collects against a dead view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                collectOnViewCreated()
            }
        }
    }

    private fun initData() {
        // A missing bundle throws, but a missing tag only gives an empty reporterId because of
        // orEmpty.
        arguments ?: throw Exception("collection require reporterId")
        reporterId = requireArguments().getString(FRAGMENT_REPORTER_TAG).orEmpty()
        // Collection data takes its open flag from the data, and both search kinds always allow
        // opening. Any other type leaves the view model without videos.
        when (val data = dataProviderViewModel.getData(reporterId)) {
            is VideoScreenData.Collection -> {
                setCanOpenCategory(data.canOpenNextCollection)
                collectionViewModel.setVideos(
                    list = data.items,
                    method = data.videoParams,
                    position = data.selectedPos
                )
            }

            is VideoScreenData.SearchByDesc -> {
                setCanOpenCategory(canOpenCollection = true)
                collectionViewModel.setVideos(
                    list = data.videos,
                    method = data.videoParams,
                    position = data.selectedPos
                )
            }

            is VideoScreenData.SearchByTag -> {
                setCanOpenCategory(canOpenCollection = true)
                collectionViewModel.setVideos(
                    list = data.videos,
                    method = data.videoParams,
                    position = data.selectedPos
                )
            }

            else -> Unit
        }
    }
}
