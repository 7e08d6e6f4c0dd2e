/*
 * Starts an upload and streams the changes to its status as a flow.
 */
package com.elriro.video.upload.worker.domain

import kotlinx.coroutines.flow.Flow

interface WorkerVideoRepository {

    suspend fun uploadByWorker(workerVideoData: WorkerVideoData): Flow<WorkerUploadStatus>
}
