package com.elriro.profile.ui.author.fragment

import dagger.hilt.android.AndroidEntryPoint

/**
 * The author page beside the video feed: its host tells it the author of the current video
 * (onItemChanged), and the profile loads when the page is shown.
 */
@AndroidEntryPoint(BaseAuthorProfileFragment::class)
class AuthorProfileFragment : Hilt_AuthorProfileFragment() {

    override fun onResume() {
        super.onResume()
        loadAuthor()
    }

    override fun returnToVideos() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
