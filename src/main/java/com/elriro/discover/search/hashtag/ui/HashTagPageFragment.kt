/*
 * Shows one hashtag's page: a header built from the screen arguments (icon, title, view and like
 * counts) above a three-column grid of paged videos. screenData is read in onCreate, and
 * onViewCreated, the header and tap navigation all depend on it being set first. Once the view
 * exists, the fragment collects the ViewModel's paging flow through the inherited videosCollector,
 * and the loading, error and done overrides switch the progress bar and list visibility. Tapping a
 * video opens the hashtag video screen at that position, but only if the ViewModel has video
 * params.
 */
package com.elriro.discover.search.hashtag.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prinotra.vottak.ui.kit.extentions.dpToPx
import com.elriro.collection_page.R
import com.elriro.collection_page.databinding.FragmentCollectionPageBinding
import com.elriro.collection_page.ui.page.CollectionPageAdapter
import com.elriro.collection_page.ui.page.CollectionPageItemDecorator
import com.elriro.component.video.content.ui.paging.adapter.page.recycler.BaseVideoPageAdapter
import com.elriro.navigator.collection.CollectionNavigator
import com.elriro.navigator.collection.CollectionPageScreenData
import com.elriro.uiKit.common.formatNumber
import com.elriro.uiKit.common.listenBackPress
import com.elriro.uiKit.common.navigateBack
import com.elriro.uiKit.common.showMessageWithAction
import com.elriro.video.data_provider.VideoScreenData
import component.ads.implement.ui.inter_page.InterPageAdManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint(BaseCollectionPageFragment::class)
class HashTagPageFragment : Hilt_HashTagPageFragment<FragmentCollectionPageBinding>() {

    private val viewModel: HashTagPageViewModel by viewModels()

    @Inject
    lateinit var collectionNavigator: CollectionNavigator

    @Inject
    lateinit var interPageAdManager: InterPageAdManager

    lateinit var screenData: CollectionPageScreenData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the arguments lack a parcelable under this key, so every caller must pass one.
        screenData = requireArguments().getParcelable("fragmentCollectionPageData")!!
        listenBackPress {
            navigateBack()
            false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        interPageAdManager.showIfReady(requireActivity())
        initHeader()
        binding.progressBar.visibility = View.VISIBLE
        lifecycleScope.launch {
            // The block starts when the view lifecycle reaches CREATED and is cancelled when the
            // view is destroyed. It restarts for each new view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Each restart gets the same cached flow from the ViewModel, so paging is not
                // repeated from page 1.
                val data = viewModel.loadVideos(screenData.collectionId, screenData.title)
                // collectLatest cancels handling of an older PagingData as soon as a newer one
                // arrives.
                data.collectLatest(videosCollector())
            }
        }
    }

    /**
     * If lastVideoParams is null, the tap does nothing.
     */
    override fun onCreateAdapter(): BaseVideoPageAdapter = CollectionPageAdapter { _, position ->
        viewModel.lastVideoParams?.let { videoParams ->
            collectionNavigator.toHashTagVideoFragment(
                this, VideoScreenData.SearchByTag(
                    videos = videoItems,
                    videoParams = videoParams,
                    selectedPos = position
                )
            )
        }
    }

    override fun onCreateLayoutManager(): RecyclerView.LayoutManager =
        GridLayoutManager(context, 3)

    override fun onInitRecyclerView(): RecyclerView {
        binding.recyclerView.addItemDecoration(
            CollectionPageItemDecorator(
                itemOffsetPx = dpToPx(2),
                spanCount = 3
            )
        )
        return binding.recyclerView
    }

    override fun onLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun onError(retry: () -> Unit) {
        // The action button calls the given retry callback, so the user can request the failed
        // load again.
        showMessageWithAction(
            requireContext().getString(R.string.error),
            requireContext().getString(R.string.button_repeat),
            event = { retry() }
        )
    }

    /**
     * Shows the list and hides the spinner once loading ends.
     */
    override fun notLoading() {
        binding.recyclerView.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
    }

    private fun initHeader() {
        with(binding) {
            imageViewBack.setOnClickListener { navigateBack() }
            imageViewCollectionIcon.setImageDrawable(
                getHashTagDrawable(
                    imageViewBack.context,
                    screenData.image
                )
            )
            textViewTitle.text = screenData.title
            // The int count picks the plural form, for example 1 gives the "one" form in English,
            // while the formatted number is the text shown.
            textViewCountViews.text = resources.getQuantityString(
                R.plurals.plurals_collection_views,
                screenData.viewsCount.toInt(),
                screenData.viewsCount.formatNumber()
            )
            textViewCountLikes.text = resources.getQuantityString(
                R.plurals.plurals_collection_likes,
                screenData.likesCount.toInt(),
                screenData.likesCount.formatNumber()
            )
        }
    }

    /**
     * Empty results get no special view here.
     */
    override fun onEmpty() {}
}
