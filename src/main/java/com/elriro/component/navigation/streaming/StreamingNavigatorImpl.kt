/*
 * Turns streaming navigation requests into Navigation component moves. The live feed goes through
 * the bottom-menu helper on the fragment's own controller. Collection and user-stream screens are
 * opened from the root fragment's controller, with their id passed as a bundle argument.
 */
package com.elriro.component.navigation.streaming

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.elriro.R
import com.elriro.component.feature.main.ui.bottom.view.navigateBottomMenu
import com.elriro.navigator.streaming.StreamingNavigator
import com.elriro.uiKit.common.rootFragment
import javax.inject.Inject

class StreamingNavigatorImpl @Inject constructor() : StreamingNavigator {

    override fun toLiveFeedFragment(fragment: Fragment) {
        fragment.findNavController().navigateBottomMenu(R.id.liveFeedFragment)
    }

    override fun toLiveCollectionFeedFragment(fragment: Fragment, collectionId: Long) {
        // The destination can read the collection id only under this exact key. Renaming the key
        // on either side loses the id.
        val args = bundleOf("fragmentCollectionId" to collectionId)
        fragment.rootFragment.findNavController()
            .navigate(R.id.liveCollectionFeedFragment, args)
    }

    override fun toUserStreamFragment(fragment: Fragment, streamId: String) {
        // Same key rule as above: the stream id travels as a String under "fragmentUserStreamId".
        val args = bundleOf("fragmentUserStreamId" to streamId)
        fragment.rootFragment.findNavController()
            .navigate(R.id.userStreamFragment, args)
    }

}
