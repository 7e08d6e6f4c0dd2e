/*
 * The outcome of starting a download: success carrying an author flag, or error.
 */
package com.elriro.component.video.download.data

sealed class DownloadVideoStartResult {
    data class Success(val authorIsCurrentUser: Boolean) : DownloadVideoStartResult()
    object Error : DownloadVideoStartResult()
}
