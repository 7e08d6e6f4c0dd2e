package com.elriro.discover.collection.ui

import androidx.fragment.app.Fragment
import com.elriro.navigator.collection.CollectionNavigator
import com.elriro.navigator.collection.CollectionPageScreenData

/** Opens the page of a video's category. */
fun CollectionNavigator.navigateCategory(fragment: Fragment, categoryId: Long) =
    toCollectionPageFragment(fragment, CollectionPageScreenData(categoryId, "", ""))

/** Opens the page of a video's collection. */
fun CollectionNavigator.navigateCollection(fragment: Fragment, collectionId: Long) =
    toCollectionPageFragment(fragment, CollectionPageScreenData(collectionId, "", ""))
