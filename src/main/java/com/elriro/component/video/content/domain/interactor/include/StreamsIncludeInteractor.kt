/*
 * Inserts live streams into a video feed at spaced positions. An init coroutine collects stream
 * events. Each Update replaces the cached list and queues, in FIFO order, the active streams that
 * are not already inserted or queued. Load errors are ignored. Each call to tryIncludeStream,
 * given the mutable feed and the current scroll position, adds at most one queued stream and
 * records where it went, so the next stream lands STREAM_INSERTION_INTERVAL items later.
 */
package com.elriro.component.video.content.domain.interactor.include

import com.elriro.component.streaming.domain.interactor.common.StreamsEvent
import com.elriro.component.streaming.domain.interactor.common.StreamsInteractor
import com.elriro.component.streaming.domain.models.StreamData
import com.elriro.component.video.content.domain.params.VideoItem

import java.util.ArrayDeque
import java.util.Queue

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class StreamsIncludeInteractor @Inject constructor(
    private val coroutineDispatcher: CoroutineDispatcher,
    private val streamsInteractor: StreamsInteractor,
) {

    /**
     * Zero means no stream has been inserted yet, and getInitialInsertPosition treats that value
     * as the first insertion.
     */
    private var lastInsertedStreamPosition = 0
    private var streams: List<StreamData> = listOf()
    private val streamsToInsert: Queue<StreamData> = ArrayDeque()
    /**
     * Ids of streams already placed in the feed, so a later Update does not queue the same stream
     * again.
     */
    private val insertedStreamIds: MutableSet<String> = mutableSetOf()

    init {
        CoroutineScope(coroutineDispatcher).launch { observeStreams() }
    }

    private fun getActiveStreams() = streams
        .filter {
            // Keeps only streams that have started and have not yet ended.
            it.isEnded().not() && it.isNotStarted().not()
        }

    private suspend fun observeStreams() {
        streamsInteractor
            .streamsEventFlow
            .collect {
                when (it) {
                    is StreamsEvent.Update -> {
                        streams = it.streams
                        updateStreams()
                    }
                    is StreamsEvent.LoadStreamsError -> Unit
                }
            }
    }

    private fun updateStreams() {
        val streamsToAdd = getActiveStreams()
            .filter {
                // Skips streams that are already in the feed or still waiting in the queue.
                insertedStreamIds.contains(it.streamId).not() &&
                    streamsToInsert.none { queued -> queued.streamId == it.streamId }
            }
        streamsToInsert.addAll(streamsToAdd)
    }

    fun tryIncludeStream(
        videos: MutableList<VideoItem>,
        currentPosition: Int,
        onSuccess: () -> Unit,
    ) {
        if (streamsToInsert.isEmpty() || videos.isEmpty()) return
        val insertPosition = getInsertionPosition(videos, currentPosition) ?: return
        // The stream is taken from the queue only after a position is found, so a call that cannot
        // insert leaves the queue unchanged.
        val stream = streamsToInsert.remove()

        // onSuccess runs after the feed has been changed, so the caller can refresh its view of
        // the list.
        videos.add(insertPosition, VideoItem.Stream(stream))
        onSuccess()

        lastInsertedStreamPosition = insertPosition
        insertedStreamIds.add(stream.streamId)
    }

    private fun getInsertionPosition(
        videos: List<VideoItem>,
        currentPosition: Int,
    ): Int? {
        val initialOffset = lastInsertedStreamPosition
        val insertPosition = getInitialInsertPosition(initialOffset).let {
            if (currentPosition > it) {
                currentPosition + FALLBACK_INSERTION_INTERVAL // already scrolled past the planned position, insert ahead of the current one
            } else {
                it
            }
        }
        // Example: after an insert at 9 the planned slot is 14. If the user is at 16, the slot
        // becomes 18, which is accepted only if the feed has at least 18 items, since index ==
        // size appends. A slot not after the last inserted position is rejected.
        val canInsert = when {
            insertPosition > videos.size -> false
            (initialOffset + 1) > insertPosition -> false
            else -> true
        }
        return if (canInsert) insertPosition else null
    }

    private fun getInitialInsertPosition(
        initialOffset: Int,
    ): Int {
        if (initialOffset == 0) return STREAM_INSERTION_INTERVAL - 1 // RN it means the first insertion, we start from 0, so we do -1
        // Later inserts follow five items after the previous one, for example 4, then 9, then 14.
        return initialOffset + STREAM_INSERTION_INTERVAL
    }

    companion object {
        const val STREAM_INSERTION_INTERVAL = 5
        const val FALLBACK_INSERTION_INTERVAL = 2
    }
}
