/*
 * Holds the current paging parameters for a video list and publishes each page's state through a
 * shared flow. setupVideoParams must run first: until it does, loadVideos returns without doing
 * anything. Each loadVideos call runs under a mutex, emits LOADING, then collects the repository's
 * results and turns them into SUCCESS or ERROR states. After a page succeeds, the parameters move
 * to the next page, or become null when there are no more pages, which stops further loads. A load
 * keeps its results only while the parameters are the ones it last read or set itself.
 */
package com.elriro.component.video.content.domain.interactor

import com.elriro.component.video.content.domain.VideoRepository
import com.elriro.component.video.content.domain.params.PagingVideos
import com.elriro.component.video.content.domain.params.VideoParams
import com.elriro.component.video.content.domain.params.state.VideoLoadResult
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class LoadVideosInteractor @Inject constructor(
    private val videoRepository: VideoRepository
) {

    private var videoParam: VideoParams? = null
    /**
     * With replay 1 and DROP_OLDEST, emit never suspends, new collectors get the latest state at
     * once, and lastValue can read it back.
     */
    private val _videosFlow =
        MutableSharedFlow<PagingVideos>(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

    val videosUpdateFlow: SharedFlow<PagingVideos> = _videosFlow.asSharedFlow()

    /**
     * Only one load runs at a time; a second caller waits, then checks canRequestNew again.
     */
    private val loadMutex = Mutex()

    /**
     * This does not take the mutex, so it can run during a load; that load then sees a different
     * param and drops its remaining results.
     */
    suspend fun setupVideoParams(param: VideoParams) {
        videoParam = param
        _videosFlow.emit(PagingVideos(listOf(), PagingVideos.LoadingStatus.INITIAL))
    }

    suspend fun loadVideos(canRequestNew: () -> Boolean) {
        loadMutex.withLock {
            // The check runs inside the lock, so it sees the state left by any load that has just
            // finished.
            if (!canRequestNew()) return
            val param = videoParam ?: return
            _videosFlow.emit(PagingVideos(listOf(), PagingVideos.LoadingStatus.LOADING))
            loadVideos(param)
        }
    }

    fun currentVideoParam(): VideoParams? = videoParam

    /**
     * The replay cache holds at most one value; before anything has been emitted, this falls back
     * to an empty INITIAL state.
     */
    private fun lastValue(): PagingVideos {
        return _videosFlow.replayCache.firstOrNull() ?: PagingVideos(
            listOf(),
            PagingVideos.LoadingStatus.INITIAL
        )
    }

    /**
     * Suspends until the repository flow completes, so the caller's lock is held for the whole
     * request.
     */
    private suspend fun loadVideos(param: VideoParams) {
        // The param this load last read or set; any other value means setup replaced it.
        var ownParam: VideoParams? = param
        videoRepository.requestVideo(param)
            .map { loadResult ->
                if (videoParam !== ownParam) return@map null
                when (loadResult) {
                    is VideoLoadResult.Error -> {
                        // Copies the latest state and changes only its status; usually this is the
                        // empty LOADING state emitted just before.
                        lastValue().copy(loadingStatus = PagingVideos.LoadingStatus.ERROR)
                    }
                    is VideoLoadResult.Success -> {
                        val isEmptyResult = loadResult.result.isEmpty()
                        // A non-empty page that is not the last moves on to the next param; an
                        // empty page or the last page gives null.
                        val nextParam =
                            if (isEmptyResult || loadResult.paginationParams.isEndOfPagination()) {
                                null
                            } else {
                                videoParam?.getNextPagingParam(loadResult.paginationParams)
                            }
                        videoParam = nextParam
                        // Tracking the new param lets later emissions from the same flow pass the
                        // identity check.
                        ownParam = nextParam
                        // The third argument is true once no next page exists.
                        PagingVideos(
                            loadResult.result,
                            PagingVideos.LoadingStatus.SUCCESS,
                            videoParam == null
                        )
                    }
                }
            }.let { updateFlow ->
                updateFlow.collect { videos ->
                    videos?.let { _videosFlow.emit(it) }
                }
            }
    }

}
