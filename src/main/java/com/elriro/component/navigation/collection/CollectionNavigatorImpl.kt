package com.elriro.component.navigation.collection

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.elriro.R
import com.elriro.navigator.collection.CollectionNavigator
import com.elriro.navigator.collection.CollectionPageScreenData
import com.elriro.uiKit.common.rootFragment
import javax.inject.Inject

/**
 * Opens the discover pages in the top-level graph, with the page's data under [SCREEN_DATA].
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

    companion object {
        const val SCREEN_DATA = "collectionPageScreenData"
    }
}
