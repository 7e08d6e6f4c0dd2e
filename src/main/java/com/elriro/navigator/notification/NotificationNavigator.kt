package com.elriro.navigator.notification

import androidx.fragment.app.Fragment
import com.elriro.video.data_provider.VideoScreenData

interface NotificationNavigator {
    /** Opens the activity notifications screen over the whole window. */
    fun toNotificationFragment(requester: Fragment)

    /** Opens the video a notification is about. */
    fun toVideoNotificationFragment(requester: Fragment, notificationData: VideoScreenData.Notification)
}
