package com.elriro.component.feature.scroll.main.swipe.ui

import android.os.Bundle
import android.view.View
import com.elriro.databinding.FragmentMainScrollContainerBinding
import com.prinotra.vottak.ui.kit.fragment.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

/** The home tab: the video feed, with the banner of a running upload over it. */
@AndroidEntryPoint(BaseFragment::class)
class HomeFragment : Hilt_HomeFragment<FragmentMainScrollContainerBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listenVideoUpload(binding)
    }
}
