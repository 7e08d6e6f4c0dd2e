package com.elriro.navigator.user

import androidx.fragment.app.Fragment
import com.elriro.video.data_provider.VideoScreenData

interface UserProfileNavigation {

    fun toUserUploadedVideos(fragment: Fragment, screenData: VideoScreenData.UserUploaded)

    fun toUserLikedVideos(fragment: Fragment, screenData: VideoScreenData.UserLiked)

    /** Asks before a video is deleted; [onDelete] runs only when the user confirms. */
    fun dialogDeleteVideo(fragment: Fragment, onDelete: () -> Unit)

    /** The own profile's options: the settings screen. */
    fun dialogDeleteProfile(fragment: Fragment)

    /** The own profile's edit: the edit-profile screen. */
    fun dialogDeleteProfileQuestion(fragment: Fragment)

    /** The dialog for an account that is scheduled for deletion: recover it or log out. */
    fun showAccountDeletedDialog(fragment: Fragment)
}
