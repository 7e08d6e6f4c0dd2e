/*
 * Declares opening a share dialog from a fragment, with callbacks for starting a video download
 * and for showing login.
 */
package com.elriro.navigator.share

import androidx.fragment.app.Fragment

interface ShareNavigator {

    fun openShareDialog(
        fragment: Fragment,
        videoData: Any,
        onStartVideoDownloadClicked: (videoUrl: String, orientation: String, nonDownloadableSharableFlow: Boolean) -> Unit,
        showLogInDialog: () -> Unit
    )
}
