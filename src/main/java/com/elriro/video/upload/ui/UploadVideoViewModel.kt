/*
 * Runs one video upload at a time through the worker interactor and exposes its progress as a
 * StateFlow that starts at None. publishVideo and retryUpload each cancel any earlier job, then
 * collect the interactor's status flow and forward every value. cancelUpload stops the job and
 * resets the status to None.
 */
package com.elriro.video.upload.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elriro.camera.outputfile.ui.mediaItem.MediaSource
import com.elriro.video.upload.worker.domain.WorkerUploadInteractor
import com.elriro.video.upload.worker.domain.WorkerUploadStatus
import com.elriro.video.upload.worker.domain.WorkerVideoData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class UploadVideoViewModel @Inject constructor(
    private val workerUploadInteractor: WorkerUploadInteractor
) : ViewModel() {

    /**
     * Set by every publish or retry call and never cleared, not even by cancelUpload.
     */
    var lastUploadFilePath : String? = null
    private var uploadJob: Job? = null

    /**
     * As a StateFlow it keeps only the latest status and skips a value equal to the current one.
     */
    private val _publishVideoFlow = MutableStateFlow<WorkerUploadStatus>(WorkerUploadStatus.None)
    val publishVideoFlow: StateFlow<WorkerUploadStatus> = _publishVideoFlow.asStateFlow()

    fun publishVideo(filePath: String, mediaSource: MediaSource, description: String) {
        lastUploadFilePath = filePath
        // Cancelling first stops the older collector, so only one job writes to the status flow.
        uploadJob?.cancel()
        uploadJob = viewModelScope.launch {
            workerUploadInteractor.uploadVideo(
                WorkerVideoData(
                    filePath,
                    mediaSource,
                    description
                )
            ).collect {
                _publishVideoFlow.emit(it)
            }
        }
    }

    /**
     * Same flow as publishVideo but asks the interactor for a retry, which is how the error dialog
     * restarts an upload.
     */
    fun retryUpload(filePath: String, mediaSource: MediaSource, description: String) {
        lastUploadFilePath = filePath
        uploadJob?.cancel()
        uploadJob = viewModelScope.launch {
            workerUploadInteractor.retryUpload(
                WorkerVideoData(
                    filePath,
                    mediaSource,
                    description
                )
            ).collect {
                _publishVideoFlow.emit(it)
            }
        }
    }

    fun cancelUpload() {
        uploadJob?.cancel()
        revokeStatus()
    }

    fun revokeStatus() {
        // The reset runs in a new coroutine on the view model scope, not in the caller's code.
        viewModelScope.launch {
            _publishVideoFlow.emit(WorkerUploadStatus.None)
        }
    }
}
