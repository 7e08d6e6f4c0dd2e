/*
 * Shows a share bottom sheet for a video from the given fragment. A ShareVideoViewModel scoped to
 * that fragment builds the dialog, which is shown on the fragment's child fragment manager. The
 * download and log-in callbacks are passed through to the caller unchanged.
 */
package com.elriro.component.navigation.share

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.elriro.component.feature.video.share.ui.ShareVideoViewModel
import com.elriro.component.video.content.domain.params.VideoData
import com.elriro.navigator.share.ShareNavigator
import javax.inject.Inject

class ShareNavigatorImpl @Inject constructor() : ShareNavigator {

    override fun openShareDialog(
        fragment: Fragment,
        videoData: Any,
        onStartVideoDownloadClicked: (downloadUrl: String, fileName: String, ignoreLength: Boolean) -> Unit,
        showLogInDialog: () -> Unit
    ) {
        // The viewModels delegate is lazy, so the ViewModel is created or fetched only when
        // shareVideo is first called below.
        val shareVideoViewModel by fragment.viewModels<ShareVideoViewModel>()

        // Any other type of videoData is skipped, so no dialog appears and no callback fires.
        if (videoData is VideoData) {
            shareVideoViewModel.shareVideo(
                videoData,
                { url, id, ignoreLength -> onStartVideoDownloadClicked(url, id, ignoreLength) },
                { showLogInDialog() }
            ).show(fragment.childFragmentManager, "ShareBottomSheetDialog")
        }
    }

}
