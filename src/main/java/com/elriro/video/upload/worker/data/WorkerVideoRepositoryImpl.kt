/*
 * Enqueues a video upload as unique WorkManager work and turns that work's state changes into a
 * stream of upload statuses. uploadByWorker creates a replaying shared flow and emits Start into
 * it. startWorker then enqueues the request, and observeEvents watches that request's WorkInfo
 * LiveData. Each terminal state detaches the observer and emits one final status, while progress
 * and final statuses are emitted from new coroutines on the injected dispatcher.
 */
package com.elriro.video.upload.worker.data

import android.content.Context
import androidx.lifecycle.Observer
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.elriro.video.upload.worker.domain.WorkerUploadStatus
import com.elriro.video.upload.worker.domain.WorkerVideoData
import com.elriro.video.upload.worker.domain.WorkerVideoRepository
import com.elriro.video.upload.worker.ui.PostVideoWorker
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

internal class WorkerVideoRepositoryImpl @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    @ApplicationContext private val context: Context,
) : WorkerVideoRepository {
    /**
     * The flow already holds Start when it is returned. With replay = 1 and no subscribers, emit
     * does not suspend, and a later collector still receives the latest status.
     */
    override suspend fun uploadByWorker(
        workerVideoData: WorkerVideoData
    ): Flow<WorkerUploadStatus> = MutableSharedFlow<WorkerUploadStatus>(
        replay = 1,
        onBufferOverflow = BufferOverflow.SUSPEND,
    ).also {
        it.emit(WorkerUploadStatus.Start(workerVideoData))
        observeEvents(it, startWorker(workerVideoData), workerVideoData)
    }

    private fun startWorker(
        workerVideoData: WorkerVideoData,
    ): UUID {
        val workRequestBuilder = OneTimeWorkRequestBuilder<PostVideoWorker>()
        // The file path, description and media source travel to the worker as input data under
        // these keys, with the media source sent as its lowercased enum name.
        val data: Data = Data.Builder()
            .putString("PostFileParam", workerVideoData.filePath)
            .putString("postDescription", workerVideoData.description)
            .putString(
                "mediaSource",
                workerVideoData.mediaSource.name.lowercase()
            )
            .build()
        val request: OneTimeWorkRequest = workRequestBuilder.setInputData(data)
            .build()
        // The work is unique by file path with REPLACE, so starting an upload for a path that
        // already has pending or running work cancels that work and runs the new request instead.
        WorkManager.getInstance(context)
            .enqueueUniqueWork(
                workerVideoData.filePath,
                ExistingWorkPolicy.REPLACE,
                request
            )
        // This id, not the unique name, is what observeEvents watches, so a replaced request's
        // states never reach this flow.
        return request.id
    }

    private fun observeEvents(
        sharedFlow: MutableSharedFlow<WorkerUploadStatus>,
        id: UUID,
        workerVideoData: WorkerVideoData,
    ) {
        val worker = WorkManager.getInstance(context)
            .getWorkInfoByIdLiveData(id)
        if (worker.hasActiveObservers() || worker.hasObservers()) return
        // observeForever has no lifecycle owner to detach it, so every terminal branch below
        // removes the observer itself, while RUNNING and other states keep it attached.
        val observer = object : Observer<WorkInfo?> {
            override fun onChanged(workInfo: WorkInfo?) {
                if (workInfo == null) return
                when (workInfo.state) {
                    WorkInfo.State.RUNNING -> {
                        val progress = workInfo.progress
                        // A progress value without the workerProgress key reads as -1 and is
                        // skipped rather than emitted.
                        val value = progress.getInt("workerProgress", -1)
                        if (value != -1) emitStatus(
                            sharedFlow,
                            WorkerUploadStatus.Progress(value)
                        )
                    }

                    WorkInfo.State.SUCCEEDED -> {
                        val outputData = workInfo.outputData
                        val url = outputData.getString("")
                        // Removing first means no later callback can emit after the final status.
                        worker.removeObserver(this)
                        emitStatus(
                            sharedFlow,
                            WorkerUploadStatus.Success(url)
                        )

                    }

                    WorkInfo.State.FAILED -> {
                        worker.removeObserver(this)
                        emitStatus(
                            sharedFlow,
                            WorkerUploadStatus.Fail(workerVideoData)
                        )
                    }

                    WorkInfo.State.CANCELLED -> {
                        worker.removeObserver(this)
                        emitStatus(
                            sharedFlow,
                            WorkerUploadStatus.Cancel
                        )

                    }

                    else -> {
                    }
                }
            }
        }
        worker.observeForever(observer)
    }

    private fun emitStatus(
        sharedFlow: MutableSharedFlow<WorkerUploadStatus>,
        status: WorkerUploadStatus
    ) {
        // Each status gets its own coroutine, so a slow collector under SUSPEND overflow never
        // blocks the LiveData callback, but the order of separately launched emits is left to the
        // dispatcher.
        CoroutineScope(dispatcher).launch {
            sharedFlow.emit(status)
        }
    }
}
