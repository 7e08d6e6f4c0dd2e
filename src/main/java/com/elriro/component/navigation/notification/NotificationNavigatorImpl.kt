package com.elriro.component.navigation.notification

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.elriro.R
import com.elriro.navigator.notification.NotificationNavigator
import com.elriro.uiKit.common.rootFragment
import com.elriro.video.data_provider.VideoScreenData
import javax.inject.Inject

class NotificationNavigatorImpl @Inject constructor() : NotificationNavigator {

    override fun toNotificationFragment(requester: Fragment) {
        requester.rootFragment.findNavController().navigate(R.id.notificationListFragment)
    }

    override fun toVideoNotificationFragment(requester: Fragment, notificationData: VideoScreenData.Notification) {
        TODO("waits for VideoDataProviderViewModel (feed part)")
    }
}
