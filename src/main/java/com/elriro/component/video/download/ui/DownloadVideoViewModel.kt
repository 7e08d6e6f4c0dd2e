/*
 * Starts a video download through the repository on the view model's scope and passes each start
 * result on to observers through a shared flow. Callers invoke downloadVideo and collect
 * downloadStartResult to receive the outcomes.
 */
package com.elriro.component.video.download.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elriro.component.video.download.data.DownloadVideoStartResult
import com.elriro.component.video.download.domain.DownloadVideoParam
import com.elriro.component.video.download.domain.DownloadVideoRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class DownloadVideoViewModel @Inject constructor(
    private val downloadVideoRepository: DownloadVideoRepository,
) : ViewModel() {

    /**
     * With no replay or buffer, a result emitted while nothing is collecting is dropped; otherwise
     * emit waits until collectors receive it.
     */
    private val _downloadStartResult = MutableSharedFlow<DownloadVideoStartResult>()

    val downloadStartResult: SharedFlow<DownloadVideoStartResult> = _downloadStartResult.asSharedFlow()

    fun downloadVideo(
        url: String,
        videoId: String,
        directLink: String?,
        authorIsCurrentUser: Boolean,
    ) {
        // The url becomes defaultLink, and the collection is cancelled together with the view
        // model.
        this.viewModelScope.launch {
            downloadVideoRepository.downloadVideo(
                DownloadVideoParam(
                    directLink = directLink,
                    defaultLink = url,
                    videoId = videoId,
                    authorIsCurrentUser = authorIsCurrentUser
                )
            ).collect { result -> _downloadStartResult.emit(result) }
        }
    }
}
