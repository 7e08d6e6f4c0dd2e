/*
 * Handles routes from the user's own profile: the pager for uploaded or liked videos, a
 * delete-video confirmation, the settings and edit-profile destinations, and the account-deleted
 * dialog. Both video routes go through toVideos, which stores the data in the activity-scoped
 * VideoDataProviderViewModel under a random id and navigates with that id under the given key.
 */
package com.elriro.component.navigation.profile.user

import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.elriro.R
import com.elriro.navigator.user.UserProfileNavigation
import com.elriro.profile.ui.user.fragment.account_deleted.AccountDeletedDialog
import com.elriro.uiKit.common.rootFragment
import com.elriro.video.data_provider.VideoDataProviderViewModel
import com.elriro.video.data_provider.VideoScreenData
import com.prinotra.vottak.ui.kit.extentions.showDialogFragment
import java.util.UUID
import javax.inject.Inject

class UserProfileNavigationImpl @Inject constructor() : UserProfileNavigation {

    /** The pager (VideoUserFragment) reads the videos by the id under its key "VideosUserUploadedFragment". */
    override fun toUserUploadedVideos(fragment: Fragment, screenData: VideoScreenData.UserUploaded) {
        toVideos(fragment, screenData, R.id.videoUserFragment, "VideosUserUploadedFragment")
    }

    override fun toUserLikedVideos(fragment: Fragment, screenData: VideoScreenData.UserLiked) {
        // Liked videos are rewrapped as UserUploaded with the same list and selected position, so
        // the pager always receives the uploaded type under the uploaded key.
        toVideos(fragment, VideoScreenData.UserUploaded(screenData.videos, screenData.selectedPos), R.id.videoUserFragment, "VideosUserUploadedFragment")
    }

    override fun dialogDeleteVideo(fragment: Fragment, onDelete: () -> Unit) {
        // onDelete runs only from the positive button; the cancel button has a null listener, so
        // it just closes the dialog.
        AlertDialog.Builder(fragment.requireContext())
            .setMessage(R.string.user_profile_delete_video)
            .setPositiveButton(R.string.button_delete) { _, _ -> onDelete() }
            .setNegativeButton(R.string.button_cancel, null)
            .show()
    }

    /**
     * Builds no dialog itself: it navigates to the settings destination.
     */
    override fun dialogDeleteProfile(fragment: Fragment) {
        fragment.rootFragment.findNavController().navigate(R.id.settingsFragment)
    }

    /**
     * Builds no dialog itself: it navigates to the edit-profile destination.
     */
    override fun dialogDeleteProfileQuestion(fragment: Fragment) {
        fragment.rootFragment.findNavController().navigate(R.id.editProfileFragment)
    }

    override fun showAccountDeletedDialog(fragment: Fragment) {
        // Shown on the activity's fragment manager, not the caller's child manager, so the dialog
        // is not tied to the calling fragment.
        fragment.requireActivity().supportFragmentManager.showDialogFragment<AccountDeletedDialog>()
    }

    /**
     * key must be the argument name that the destination reads its id from.
     */
    private fun toVideos(fragment: Fragment, screenData: VideoScreenData, destination: Int, key: String) {
        val id = UUID.randomUUID().toString()
        ViewModelProvider(fragment.requireActivity())[VideoDataProviderViewModel::class.java].setData(id, screenData)
        fragment.rootFragment.findNavController().navigate(destination, bundleOf(key to id))
    }
}
