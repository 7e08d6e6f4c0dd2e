package com.elriro.component.feature.scroll.main.swipe.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.elriro.component.feature.video.content.ui.fragment.main.VideosFragment
import com.elriro.databinding.FragmentMainScrollContainerBinding
import com.elriro.main_screen.MainScreenViewModel
import com.elriro.profile.ui.author.fragment.AuthorProfileFragment
import com.prinotra.vottak.ui.kit.fragment.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * The home tab: the video feed and, a swipe away, the page of the author on screen (shown when the
 * feed asks for it, left when the page goes back), with the banner of a running upload over them.
 */
@AndroidEntryPoint(BaseFragment::class)
class HomeFragment : Hilt_HomeFragment<FragmentMainScrollContainerBinding>() {

    private val mainScreenViewModel: MainScreenViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.pagerHome.adapter = object : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
            override fun getItemCount() = 2
            override fun createFragment(position: Int): Fragment =
                if (position == 0) VideosFragment() else AuthorProfileFragment()
        }
        listenVideoUpload(binding)
        viewLifecycleOwner.lifecycleScope.launch {
            mainScreenViewModel.screenRequests.collect { request ->
                binding.pagerHome.currentItem = if (request == MainScreenViewModel.ScreenRequest.AUTHOR) 1 else 0
            }
        }
    }
}
