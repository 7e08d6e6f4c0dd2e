/*
 * Runs a video upload as background WorkManager work. It reads the file path, description and
 * media source from the input data and hands them to the upload repository. While the upload runs,
 * each progress value the repository reports launches a child coroutine. That coroutine publishes
 * the value as worker progress and refreshes a foreground notification whose action cancels this
 * work. A success status returns the uploaded file name as output, while missing input or any
 * other status fails the work.
 */
package com.elriro.video.upload.worker.ui

import android.app.PendingIntent
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ForegroundInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.prinotra.vottak.notification.messaging.push.ui.worker.WorkerNotificationCreator
import com.elriro.video.upload.domain.UploadVideoData
import com.elriro.video.upload.domain.UploadVideoRepository
import com.elriro.video.upload.domain.UploadVideoStatus
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltWorker
class PostVideoWorker @AssistedInject constructor(
    @Assisted val context: Context,
    @Assisted val params: WorkerParameters,
    private val dispatcher: CoroutineDispatcher,
    private val uploadVideoRepository: UploadVideoRepository,
    private val workerNotificationCreator: WorkerNotificationCreator
) : CoroutineWorker(context, params) {

    /**
     * Reassigned by the progress callback on every report, so it references only the latest
     * launched update.
     */
    private var job: Job? = null

    override suspend fun doWork(): Result {
        return withContext(dispatcher) {
            val fileUri = params.inputData.getString(POST_FILE_PATH)
            val fileDescription = params.inputData.getString(POST_FILE_DESCRIPTION)
            val mediaSource = params.inputData.getString(MEDIA_SOURCE)

            // Any absent input key fails the work at once, before any notification is shown or any
            // upload starts.
            if (fileUri == null || fileDescription == null || mediaSource == null) {
                return@withContext Result.failure()
            }

            // String hashCode is stable for equal paths, so every progress update for this file
            // targets the same notification instead of posting new ones.
            val notificationId = fileUri.hashCode()

            // Each progress report updates the worker progress and the foreground notification
            val progressCallback = { progress: Int ->
                job = launch { upgradeProgress(notificationId, progress) }
            }

            val uploadData = UploadVideoData(
                description = fileDescription,
                mediaSource = mediaSource,
                filePath = fileUri
            )

            // Suspends until the repository returns a status; progress launches run as children of
            // the withContext scope meanwhile.
            val uploadResult = uploadVideoRepository.uploadVideo(uploadData, progressCallback)

            // withContext waits for its children before returning, so cancelling the pending
            // update lets the result return without finishing a late notification refresh.
            job?.cancel()

            // The uploaded file name is returned under the WORKER_SUCCESS key; any non-success
            // status fails.
            if (uploadResult is UploadVideoStatus.Success) {
                Result.success(
                    Data.Builder()
                        .put(WORKER_SUCCESS, uploadResult.fileName)
                        .build()
                )
            } else {
                Result.failure()
            }
        }
    }

    /**
     * coroutineScope returns only after both launches complete; the Job it returns is the second
     * launch's.
     */
    private suspend fun upgradeProgress(notificationId: Int, progress: Int): Job = coroutineScope {
        launch { setProgress(workDataOf(WORKER_PROGRESS to progress)) }
        launch { setForeground(createForegroundInfo(notificationId, progress)) }
    }

    private fun createForegroundInfo(notificationId: Int, process: Int): ForegroundInfo {
        // From Android Q on, the foreground info also declares the data-sync service type; older
        // versions get the two-argument constructor.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ForegroundInfo(
                notificationId,
                workerNotificationCreator.createNotification(getPendingIntent(), process),
                ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
            )
        } else {
            ForegroundInfo(
                notificationId,
                workerNotificationCreator.createNotification(getPendingIntent(), process)
            )
        }
    }

    /**
     * Builds an intent that cancels this worker by its WorkManager id when triggered from the
     * notification.
     */
    private fun getPendingIntent(): PendingIntent {
        return WorkManager.getInstance(applicationContext)
            .createCancelPendingIntent(id)
    }

    /**
     * Keys shared by the code that enqueues this worker and the code that reads its progress and
     * output.
     */
    companion object {
        const val WORKER_SUCCESS = ""
        const val WORKER_PROGRESS = "workerProgress"

        const val POST_FILE_PATH = "PostFileParam"
        const val POST_FILE_DESCRIPTION = "postDescription"
        const val MEDIA_SOURCE = "mediaSource"
    }
}
