/*
 * Opens an author's profile by username, or a pager of that author's videos. The profile route
 * passes the username in the arguments. The video route stores the VideoScreenData.Author in the
 * activity-scoped VideoDataProviderViewModel under a fresh UUID and navigates with only that id,
 * so the list never travels in the bundle.
 */
package com.elriro.component.navigation.profile.author

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.elriro.R
import com.elriro.navigator.profile.AuthorProfileNavigator
import com.elriro.profile.ui.author.fragment.IndependentAuthorProfileFragment
import com.elriro.uiKit.common.rootFragment
import com.elriro.video.data_provider.VideoDataProviderViewModel
import com.elriro.video.data_provider.VideoScreenData
import java.util.UUID
import javax.inject.Inject

class AuthorProfileNavigatorImpl @Inject constructor() : AuthorProfileNavigator {

    override fun toAuthorIndependent(fragment: Fragment, username: String) {
        fragment.rootFragment.findNavController().navigate(
            R.id.independentAuthorProfileFragment,
            bundleOf(IndependentAuthorProfileFragment.ARG_USERNAME to username),
        )
    }

    /** The pager (VideosAuthorFragment) reads the videos by the id under its key "VideosAuthorFragment". */
    override fun toAuthorVideo(fragment: Fragment, screenData: VideoScreenData.Author) {
        // A new id on each call keeps two openings from sharing a key.
        val id = UUID.randomUUID().toString()
        ViewModelProvider(fragment.requireActivity())[VideoDataProviderViewModel::class.java].setData(id, screenData)
        fragment.rootFragment.findNavController().navigate(R.id.videosAuthorFragment, bundleOf("VideosAuthorFragment" to id))
    }
}
