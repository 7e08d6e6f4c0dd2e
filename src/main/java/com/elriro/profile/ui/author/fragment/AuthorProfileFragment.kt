package com.elriro.profile.ui.author.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.elriro.main_screen.MainScreenViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * The author page beside the video feed: it follows the author of the video on screen, loads the
 * profile when the page is shown, and goes back to the videos through the main screen.
 */
@AndroidEntryPoint(BaseAuthorProfileFragment::class)
class AuthorProfileFragment : Hilt_AuthorProfileFragment() {

    private val mainScreenViewModel: MainScreenViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            mainScreenViewModel.currentAuthor.collect { author -> author?.let(::onItemChanged) }
        }
    }

    override fun onResume() {
        super.onResume()
        loadAuthor()
    }

    override fun returnToVideos() {
        mainScreenViewModel.returnToVideoScreen()
    }
}
