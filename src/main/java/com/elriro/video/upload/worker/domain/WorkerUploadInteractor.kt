/*
 * Prepares and starts worker uploads and reports a publish event when one succeeds. uploadVideo
 * moves the recorded file into the results folder and clears temp files before uploading from the
 * moved path, while retryUpload uploads the given data unchanged. Both pass statuses through and
 * send the publish event on each Success.
 */
package com.elriro.video.upload.worker.domain

import com.elriro.camera.outputfile.domain.OutputFileRepository
import com.elriro.video.upload.event.domain.UploadVideoEventRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach

class WorkerUploadInteractor @Inject internal constructor(
    private val workerVideoRepository: WorkerVideoRepository,
    private val outputFileRepository: OutputFileRepository,
    private val uploadVideoEventRepository: UploadVideoEventRepository,
) {
    suspend fun uploadVideo(workerVideoData: WorkerVideoData): Flow<WorkerUploadStatus> {
        // If the move gives no file, the caller gets a single Error status, and temp files stay
        // and no worker starts.
        val movedFilePath =
            outputFileRepository.moveVideoToResultsFolder(videoPath = workerVideoData.filePath)
                ?.absolutePath ?: return flow {
                emit(WorkerUploadStatus.Error(Exception("null filePath")))
            }
        outputFileRepository.deleteTempFiles()
        // Only the path changes, so mediaSource and description reach the worker as given.
        val data = workerVideoData.copy(filePath = movedFilePath)
        return workerVideoRepository.uploadByWorker(data).onEach { status ->
            if (status is WorkerUploadStatus.Success) {
                uploadVideoEventRepository.sendPublishEvent(workerVideoData.mediaSource)
            }
        }
    }

    suspend fun retryUpload(workerVideoData: WorkerVideoData): Flow<WorkerUploadStatus> {
        return workerVideoRepository.uploadByWorker(workerVideoData).onEach { status ->
            if (status is WorkerUploadStatus.Success) {
                uploadVideoEventRepository.sendPublishEvent(workerVideoData.mediaSource)
            }
        }
    }
}
