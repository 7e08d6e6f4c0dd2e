package com.elriro.navigator.collection

import androidx.fragment.app.Fragment

/**
 * Opens the discover pages of a collection, a category or a hashtag.
 */
interface CollectionNavigator {
    fun toCollectionPageFragment(fragment: Fragment, screenData: CollectionPageScreenData)

    fun toHashTagPageFragment(fragment: Fragment, screenData: CollectionPageScreenData)
}
