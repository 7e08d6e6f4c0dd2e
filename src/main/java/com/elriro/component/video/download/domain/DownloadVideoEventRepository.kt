/*
 * Contract for recording, by video id, that a video was downloaded.
 */
package com.elriro.component.video.download.domain

interface DownloadVideoEventRepository {
    suspend fun sendEvent(videoId: String)
}
