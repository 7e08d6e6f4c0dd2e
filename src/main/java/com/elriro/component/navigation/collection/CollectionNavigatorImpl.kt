/*
 * Turns requests from discover screens into navigation on the root fragment's NavController. The
 * two page routes put their CollectionPageScreenData straight into the arguments bundle. The three
 * video routes share toVideos, which parks the data in an activity-scoped view model under a fresh
 * random id and passes only that id. The search route passes no arguments.
 */
package com.elriro.component.navigation.collection

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.elriro.R
import com.elriro.discover.collection.ui.CollectionVideoFragment
import com.elriro.navigator.collection.CollectionNavigator
import com.elriro.navigator.collection.CollectionPageScreenData
import com.elriro.uiKit.common.rootFragment
import com.elriro.video.data_provider.VideoDataProviderViewModel
import com.elriro.video.data_provider.VideoScreenData
import java.util.UUID
import javax.inject.Inject

/**
 * Opens the discover pages in the top-level graph, with the page's data under [SCREEN_DATA]; the
 * players get their list through the activity's data provider, under the id of their arguments.
 */
class CollectionNavigatorImpl @Inject constructor() : CollectionNavigator {

    override fun toCollectionPageFragment(fragment: Fragment, screenData: CollectionPageScreenData) {
        fragment.rootFragment.findNavController()
            .navigate(R.id.collectionPageFragment, bundleOf(SCREEN_DATA to screenData))
    }

    override fun toHashTagPageFragment(fragment: Fragment, screenData: CollectionPageScreenData) {
        fragment.rootFragment.findNavController()
            .navigate(R.id.hashTagPageFragment, bundleOf(SCREEN_DATA to screenData))
    }

    /**
     * Collections, tag searches and description searches all open the same player destination;
     * only the VideoScreenData subtype differs.
     */
    override fun toCollectionFragment(fragment: Fragment, screenData: VideoScreenData.Collection) =
        toVideos(fragment, screenData)

    override fun toHashTagVideoFragment(fragment: Fragment, screenData: VideoScreenData.SearchByTag) =
        toVideos(fragment, screenData)

    override fun toSearchDescVideoFragment(fragment: Fragment, screenData: VideoScreenData.SearchByDesc) =
        toVideos(fragment, screenData)

    override fun toSearchFragment(fragment: Fragment) {
        fragment.rootFragment.findNavController().navigate(R.id.searchFragment)
    }

    private fun toVideos(fragment: Fragment, screenData: VideoScreenData) {
        // A new random id on each call means two openings never share a key; the player reads its
        // data back by this id.
        val id = UUID.randomUUID().toString()
        // The view model comes from the activity, not the fragment, so the entry outlives the
        // caller's fragment; it is stored before navigate so it is in place when the destination
        // starts.
        ViewModelProvider(fragment.requireActivity())[VideoDataProviderViewModel::class.java].setData(id, screenData)
        fragment.rootFragment.findNavController().navigate(
            R.id.collectionContainerFragment,
            bundleOf(CollectionVideoFragment.FRAGMENT_REPORTER_TAG to id)
        )
    }

    companion object {
        /**
         * Both page routes pass their data under this key, so a page destination has to read the
         * same key.
         */
        const val SCREEN_DATA = "fragmentCollectionPageData"
    }
}
