package com.elriro.video.upload.worker.domain

/** The state of a background upload as the screens show it. */
sealed class WorkerUploadStatus {
    object None : WorkerUploadStatus()
    object Cancel : WorkerUploadStatus()
    class Start(val workerVideoData: WorkerVideoData) : WorkerUploadStatus()
    class Progress(val progress: Int) : WorkerUploadStatus()
    class Success(val fileName: String?) : WorkerUploadStatus()
    class Fail(val workerVideoData: WorkerVideoData) : WorkerUploadStatus()
    class Error(val exception: Exception) : WorkerUploadStatus()
}
