/*
 * Contract for starting a video download, whose start outcomes arrive as a flow.
 */
package com.elriro.component.video.download.domain

import com.elriro.component.video.download.data.DownloadVideoStartResult
import kotlinx.coroutines.flow.Flow

interface DownloadVideoRepository {
    fun downloadVideo(downloadVideoParam: DownloadVideoParam): Flow<DownloadVideoStartResult>
}
