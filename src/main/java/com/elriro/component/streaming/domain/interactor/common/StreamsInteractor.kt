/*
 * Serves stream feeds through StreamingRepository in three ways: a polling flow, a one-off fetch
 * filtered by collection, and a fire-and-forget report that a stream was shown.
 */
package com.elriro.component.streaming.domain.interactor.common

import com.elriro.component.streaming.domain.models.StreamData
import com.elriro.component.streaming.domain.repository.StreamingRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * Asks the server for its streams every [POLL_INTERVAL_MS] while someone collects
 * [streamsEventFlow].
 */
@Singleton
class StreamsInteractor @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    private val streamingRepository: StreamingRepository
) {

    /**
     * Cold flow: each collector runs its own loop and its own requests, the first one at once. A
     * failed fetch emits LoadStreamsError and polling goes on. The wait starts only after emit
     * returns, so a slow collector stretches the interval.
     */
    val streamsEventFlow: Flow<StreamsEvent> = flow {
        while (true) {
            val event = try {
                StreamsEvent.Update(streamingRepository.getStreams())
            } catch (e: Exception) {
                StreamsEvent.LoadStreamsError
            }
            emit(event)
            delay(POLL_INTERVAL_MS)
        }
    }

    /** The active streams of one collection. */
    suspend fun getStreamsByCollectionId(collectionId: Long): List<StreamData> =
        streamingRepository.getStreams().filter { collectionId in it.collectionIds && it.isActive() }

    /** Tells the server that the stream was shown in a feed. */
    fun onNewStreamShown(streamData: StreamData) {
        // Each call makes a new scope that is bound to no lifecycle, and runCatching drops any
        // failure.
        CoroutineScope(dispatcher).launch {
            runCatching { streamingRepository.sendStreamShown(streamData.streamId) }
        }
    }

    private companion object {
        /**
         * 60,000 ms, so one minute between fetches.
         */
        const val POLL_INTERVAL_MS = 60_000L
    }
}
