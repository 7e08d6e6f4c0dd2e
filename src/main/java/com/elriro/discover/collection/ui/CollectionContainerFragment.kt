/*
 * Hosts the collection screen. It keeps the fragment arguments when created, then places a
 * CollectionVideoFragment with those same arguments in its child container, shows an inter-page ad
 * if one is ready, and connects the back, count and search views to navigators. Both system back
 * and the back button first clear the collection id from the activity-scoped data provider.
 */
package com.elriro.discover.collection.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.prinotra.vottak.user.settings.repository.get.UserSettingsRepository
import com.elriro.discover.collection.R
import com.elriro.discover.collection.databinding.FragmentCollectionContainerBinding
import com.elriro.navigator.auth.AuthNavigator
import com.elriro.navigator.collection.CollectionNavigator
import com.elriro.navigator.notification.NotificationNavigator
import com.elriro.uiKit.common.rootFragment
import com.elriro.uiKit.common.listenBackPress
import com.elriro.uiKit.common.navigateBack
import com.elriro.video.data_provider.VideoDataProviderViewModel
import com.prinotra.vottak.ui.kit.fragment.base.BaseFragment
import component.ads.implement.ui.inter_page.InterPageAdManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseFragment::class)
class CollectionContainerFragment :
    Hilt_CollectionContainerFragment<FragmentCollectionContainerBinding>() {

    /**
     * Scoped to the activity, so removing the collection id here changes state that other
     * fragments of the same activity share.
     */
    private val dataProviderViewModel: VideoDataProviderViewModel by activityViewModels()

    @Inject
    lateinit var collectionNavigator: CollectionNavigator

    @Inject
    lateinit var authNavigator: AuthNavigator

    @Inject
    lateinit var notificationNavigator: NotificationNavigator

    @Inject
    lateinit var interPageAdManager: InterPageAdManager

    @Inject
    lateinit var userSettingsRepository: UserSettingsRepository

    private lateinit var args: Bundle

    override fun onCreate(savedInstanceState: Bundle?) {
        // requireArguments throws if the fragment has no arguments, and onViewCreated and
        // removeCollectionData both read args.
        args = requireArguments()
        super.onCreate(savedInstanceState)

        listenBackPress {
            removeCollectionData()
            true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        childFragmentManager.beginTransaction().replace(
            R.id.videos_fragment,
            CollectionVideoFragment().apply {
                arguments = args
            },
        ).commitNow()

        interPageAdManager.showIfReady(requireActivity())

        binding.containerBack.setOnClickListener {
            removeCollectionData()
            navigateBack()
        }

        binding.countView.setOnClickListener {
            // Signed-in users go to notifications through the root fragment, and everyone else
            // gets the auth bottom sheet over this fragment.
            if (userSettingsRepository.isAuthorized()) {
                notificationNavigator.toNotificationFragment(rootFragment)
            } else {
                authNavigator.toAuthBottomSheetFragment(this)
            }
        }

        binding.imageViewSearch.setOnClickListener { collectionNavigator.toSearchFragment(this) }
    }

    private fun removeCollectionData() {
        // The key is the "fragmentReporterTag" argument, and an empty string is passed if it is
        // missing.
        dataProviderViewModel.removeCollectionId(args.getString("fragmentReporterTag") ?: "")
    }
}
