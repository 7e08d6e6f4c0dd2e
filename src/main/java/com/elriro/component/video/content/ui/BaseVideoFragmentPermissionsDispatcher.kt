/*
 * Starts a video download from the fragment. Only Android versions below Q ask for write-storage
 * permission first; from Q onward the download starts directly.
 */
package com.elriro.component.video.content.ui

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.os.Build
import com.elriro.core.permission.manager.PermissionManager
import com.elriro.core.permission.ui.PermissionStatusEnum

private val PERMISSION_DOWNLOAD_VIDEO = arrayOf(WRITE_EXTERNAL_STORAGE)

fun BaseVideoFragment.downloadVideoWithPermissionCheck(
    permissionManager: PermissionManager?,
    url: String,
    videoId: String,
    directLink: String?,
    authorIsCurrentUser: Boolean
) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        downloadVideo(url, videoId, directLink, authorIsCurrentUser)
    } else {
        // Below Q with no permission manager, nothing happens at all: there is no download and no
        // denial callback.
        permissionManager ?: return
        permissionManager.requestPermissions(
            PERMISSION_DOWNLOAD_VIDEO
        ) { result ->
            when (result) {
                PermissionStatusEnum.GRANTED -> {
                    downloadVideo(url, videoId, directLink, authorIsCurrentUser)
                }
                // A rationale result is handled the same way as an outright denial, so neither one
                // leads to a download.
                PermissionStatusEnum.RATIONALE -> {
                    onStoragePermissionDenied()
                }
                PermissionStatusEnum.DENIED -> {
                    onStoragePermissionDenied()
                }
            }
        }
    }
}
