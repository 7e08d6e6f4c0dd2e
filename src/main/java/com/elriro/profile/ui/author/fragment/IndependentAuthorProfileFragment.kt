package com.elriro.profile.ui.author.fragment

import android.os.Bundle
import android.view.View
import com.elriro.uiKit.common.navigateBack
import dagger.hilt.android.AndroidEntryPoint

/** An author's profile as a screen of its own, opened by username (from lists and notifications). */
@AndroidEntryPoint(BaseAuthorProfileFragment::class)
class IndependentAuthorProfileFragment : Hilt_IndependentAuthorProfileFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onItemChanged(requireArguments().getString(ARG_USERNAME).orEmpty())
        loadAuthor()
    }

    override fun returnToVideos() {
        navigateBack()
    }

    companion object {
        const val ARG_USERNAME = "authorUsername"
    }
}
