/*
 * Opens the notification list, or the notification video pager, through the root fragment's
 * NavController. The video route first stores the VideoScreenData.Notification in the
 * activity-scoped VideoDataProviderViewModel under a fresh random UUID, then navigates with only
 * that id, so the video data itself never goes into the bundle.
 */
package com.elriro.component.navigation.notification

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.elriro.R
import com.elriro.navigator.notification.NotificationNavigator
import com.elriro.uiKit.common.rootFragment
import com.elriro.video.data_provider.VideoDataProviderViewModel
import com.elriro.video.data_provider.VideoScreenData
import java.util.UUID
import javax.inject.Inject

class NotificationNavigatorImpl @Inject constructor() : NotificationNavigator {

    override fun toNotificationFragment(requester: Fragment) {
        requester.rootFragment.findNavController().navigate(R.id.notificationListFragment)
    }

    /** The pager (VideosNotifFragment) reads the video by the id under its key "VideosNotifFragment". */
    override fun toVideoNotificationFragment(requester: Fragment, notificationData: VideoScreenData.Notification) {
        val id = UUID.randomUUID().toString()
        // Stored before navigating so the pager finds it by id; the activity scope keeps it alive
        // across the change of fragment.
        ViewModelProvider(requester.requireActivity())[VideoDataProviderViewModel::class.java].setData(id, notificationData)
        requester.rootFragment.findNavController().navigate(R.id.videosNotifFragment, bundleOf("VideosNotifFragment" to id))
    }
}
