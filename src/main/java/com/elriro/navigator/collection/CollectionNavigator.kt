package com.elriro.navigator.collection

import androidx.fragment.app.Fragment
import com.elriro.video.data_provider.VideoScreenData

/**
 * Opens the discover pages of a collection, a category or a hashtag, and the players over their
 * videos.
 */
interface CollectionNavigator {
    fun toCollectionPageFragment(fragment: Fragment, screenData: CollectionPageScreenData)

    fun toHashTagPageFragment(fragment: Fragment, screenData: CollectionPageScreenData)

    fun toCollectionFragment(fragment: Fragment, screenData: VideoScreenData.Collection)

    fun toHashTagVideoFragment(fragment: Fragment, screenData: VideoScreenData.SearchByTag)

    fun toSearchDescVideoFragment(fragment: Fragment, screenData: VideoScreenData.SearchByDesc)

    /** Opens the search by description. */
    fun toSearchFragment(fragment: Fragment)
}
