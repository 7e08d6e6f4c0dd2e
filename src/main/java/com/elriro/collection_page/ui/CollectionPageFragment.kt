/*
 * Shows one collection as a header plus a three-column grid of paged video items. onCreate reads
 * the screen data from the arguments, and onViewCreated uses it to fill the header and to start
 * collecting paging data from the view model into the base class through collectPagingData. The
 * base class then calls the onLoading, onError and notLoading hooks to switch the progress bar,
 * error message and list. A tapped stream item goes to the live feed through the streaming
 * navigator; any other item opens the collection viewer at its position, using the view model's
 * last video params.
 */
package com.elriro.collection_page.ui

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ViewTarget
import com.prinotra.vottak.ui.kit.extentions.dpToPx
import com.elriro.collection_page.R
import com.elriro.collection_page.databinding.FragmentCollectionPageBinding
import com.elriro.collection_page.ui.page.CollectionPageAdapter
import com.elriro.collection_page.ui.page.CollectionPageItemDecorator
import com.elriro.component.video.content.domain.params.VideoItem
import com.elriro.component.video.content.ui.paging.adapter.page.recycler.BaseVideoPageAdapter
import com.elriro.discover.search.hashtag.ui.BaseCollectionPageFragment
import com.elriro.navigator.collection.CollectionNavigator
import com.elriro.navigator.collection.CollectionPageScreenData
import com.elriro.navigator.streaming.StreamingNavigator
import com.elriro.uiKit.common.formatNumber
import com.elriro.uiKit.common.listenBackPress
import com.elriro.uiKit.common.navigateBack
import com.elriro.uiKit.common.showMessageWithAction
import com.elriro.video.data_provider.VideoScreenData
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint(BaseCollectionPageFragment::class)
class CollectionPageFragment :
    Hilt_CollectionPageFragment<FragmentCollectionPageBinding>() {

    @Inject
    lateinit var streamingNavigator: StreamingNavigator

    private val collectionPageViewModel: CollectionPageViewModel by viewModels()

    private lateinit var screenData: CollectionPageScreenData

    @Inject
    lateinit var collectionNavigator: CollectionNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws NullPointerException if the arguments lack this key; it must be set here because
        // every header and click method reads screenData.
        screenData = requireArguments().getParcelable<CollectionPageScreenData>("fragmentCollectionPageData")!!
        listenBackPress {
            navigateBack()
            false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initHeader()
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Restarts whenever the view lifecycle re-enters the state; collectLatest cancels
                // handling of a previous PagingData once a newer one arrives.
                collectionPageViewModel.loadVideos(screenData.collectionId, screenData.isLive)
                    .collectLatest { pagingData -> collectPagingData(pagingData) }
            }
        }
    }

    override fun onCreateLayoutManager(): RecyclerView.LayoutManager {
        // The span count of 3 must match the column count given to the item decorator in
        // onInitRecyclerView.
        return GridLayoutManager(context, 3)
    }

    override fun onCreateAdapter(): BaseVideoPageAdapter {
        // The click lambda gets the item and its adapter position; only the non-stream branch uses
        // the position.
        return CollectionPageAdapter { videoItem, itemPos ->
            if (videoItem is VideoItem.Stream) {
                openStreamCollectionFragment(videoItem)
            } else {
                openVideoCollectionFragment(videoItemPos = itemPos)
            }
        }
    }

    override fun onInitRecyclerView(): RecyclerView {
        return binding.recyclerView.apply {
            // A 2dp spacing converted to pixels, for a three-column grid.
            addItemDecoration(CollectionPageItemDecorator(dpToPx(2), 3))
        }
    }

    override fun onLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun onError(retry: () -> Unit) {
        val message = requireContext().getString(R.string.error)
        val buttonText = requireContext().getString(R.string.button_repeat)
        // The retry lambda comes from the base class and runs when the action button is pressed.
        showMessageWithAction(message, buttonText) { retry() }
    }

    override fun onEmpty() {
    }

    override fun notLoading() {
        // The list is shown only here, so it stays at its layout visibility until loading first
        // finishes.
        binding.recyclerView.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
    }

    private fun initHeader() {
        binding.imageViewBack.setOnClickListener { navigateBack() }
        binding.textViewTitle.text = screenData.title
        initCollectionIcon()
        initViewsCount()
        initLikesCount()
        initLiveBadge()
    }

    private fun initCollectionIcon(): ViewTarget<ImageView, Drawable> {
        binding.imageViewCollectionIcon.background = ContextCompat.getDrawable(
            binding.root.context,
            R.color.black
        )
        return Glide.with(binding.root)
            .load(screenData.image)
            .into(binding.imageViewCollectionIcon)
    }

    private fun initViewsCount() {
        // A live collection uses the viewers plural, otherwise the views plural; the plural form
        // is chosen from the integer count, while the shown text is the formatted number.
        binding.textViewCountViews.text = resources.getQuantityString(
            if (screenData.isLive) R.plurals.plurals_collection_viewers else R.plurals.plurals_collection_views,
            screenData.viewsCount.toInt(),
            screenData.viewsCount.formatNumber()
        )
    }

    private fun initLikesCount() {
        // Likes and their separator dot are made visible only for non-live collections; for live
        // ones they keep their layout visibility.
        if (!screenData.isLive) {
            binding.textViewCountLikes.text = resources.getQuantityString(
                R.plurals.plurals_collection_likes,
                screenData.likesCount.toInt(),
                screenData.likesCount.formatNumber()
            )
            binding.imageViewDot.visibility = View.VISIBLE
            binding.textViewCountLikes.visibility = View.VISIBLE
        }
    }

    private fun initLiveBadge() {
        if (screenData.isLive) {
            binding.liveBadgeComposeView.apply {
                // The composition is disposed when the view detaches from the window.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
                setContent { LiveBadge() }
            }
            binding.liveBadgeComposeView.visibility = View.VISIBLE
        }
    }

    private fun openVideoCollectionFragment(videoItemPos: Int) {
        // If the view model has no params yet, the tap is ignored.
        val vp = collectionPageViewModel.lastVideoParams ?: return

        collectionNavigator.toCollectionFragment(
            fragment = this,
            screenData = VideoScreenData.Collection(
                items = videoItems,
                videoParams = vp,
                canOpenNextCollection = true,
                selectedPos = videoItemPos,
            )
        )
    }

    private fun openStreamCollectionFragment(videoItem: VideoItem.Stream) {
        // The view model is told about the chosen stream before navigating, and the live feed gets
        // only the collection id.
        collectionPageViewModel.onNavigateToStreamCollection(videoItem)
        streamingNavigator.toLiveCollectionFeedFragment(
            fragment = this,
            screenData.collectionId
        )
    }
}
