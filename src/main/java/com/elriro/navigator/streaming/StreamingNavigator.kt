/*
 * Opens the live feed, the feed of one live collection by its id, or one user's stream by id.
 */
package com.elriro.navigator.streaming

import androidx.fragment.app.Fragment

interface StreamingNavigator {
    fun toLiveFeedFragment(fragment: Fragment)

    fun toLiveCollectionFeedFragment(fragment: Fragment, collectionId: Long)

    fun toUserStreamFragment(fragment: Fragment, streamId: String)
}
