/*
 * Implements DownloadVideoEventRepository by storing each download as a batch record of the
 * download event type through BatchEventRepository.
 */
package com.elriro.component.video.download.data

import com.elriro.component.video.download.domain.DownloadVideoEventRepository
import com.prinotra.vottak.common.batch.domain.BatchEventRepository
import com.prinotra.vottak.common.batch.domain.data.BatchData
import com.prinotra.vottak.common.batch.domain.data.BatchEventType
import javax.inject.Inject

/** Puts a download of a video in the batch queue. */
internal class DownloadVideoEventRepositoryImpl @Inject constructor(
    private val batchEventRepository: BatchEventRepository
) : DownloadVideoEventRepository {

    /**
     * The timestamp is the moment of this call, in milliseconds since the epoch.
     */
    override suspend fun sendEvent(videoId: String) {
        batchEventRepository.insertBatch(
            BatchData(
                type = BatchEventType.DOWNLOAD_VIDEO.identifier,
                video = videoId,
                timestamp = System.currentTimeMillis()
            )
        )
    }
}
