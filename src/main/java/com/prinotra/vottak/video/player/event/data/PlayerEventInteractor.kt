/*
 * Turns player state callbacks into batch events kept in one piece of state, startedVideoId. A
 * start writes it. A matching skip reads it, clears it and queues a SKIP with the position, so
 * each start allows at most one skip. Replays ignore that state and queue a REPLAY at position 0.
 * Every queued event is written off the caller's thread, stamped with the time of the call and
 * carrying returnParam unchanged.
 */
package com.prinotra.vottak.video.player.event.data

import com.prinotra.vottak.common.batch.domain.BatchEventRepository
import com.prinotra.vottak.common.batch.domain.data.BatchData
import com.prinotra.vottak.common.batch.domain.data.BatchEventType
import com.prinotra.vottak.video.player.event.domain.IPlayerEventInteractor
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Puts skips and replays in the batch queue; a start only marks the video as playing, and a
 * skip is sent only for a video that was started.
 */
class PlayerEventInteractor @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    private val batchEventRepository: BatchEventRepository
) : IPlayerEventInteractor {

    /**
     * The last started video still waiting for its skip; null before any start and after that skip
     * is sent.
     */
    private var startedVideoId: String? = null

    override fun playerStateStart(videoId: String?, returnParam: String?) {
        startedVideoId = videoId
    }

    override fun playerStateSkip(videoId: String?, position: Long, returnParam: String?) {
        // Example: start("a") then skip("b") sends nothing and keeps "a"; a second skip("a") after
        // the first also sends nothing, because the first cleared it.
        if (videoId == null || videoId != startedVideoId) return
        startedVideoId = null
        send(BatchEventType.SKIP, videoId, position, returnParam)
    }

    override fun playerStateReplay(videoId: String?, returnParam: String?) {
        videoId ?: return
        send(BatchEventType.REPLAY, videoId, 0, returnParam)
    }

    private fun send(type: BatchEventType, videoId: String, position: Long, returnParam: String?) {
        // A new, unowned scope for each event: the caller does not wait for the write, and nothing
        // cancels it when the caller goes away.
        CoroutineScope(dispatcher).launch {
            batchEventRepository.insertBatch(
                BatchData(
                    type = type.identifier,
                    video = videoId,
                    time = position,
                    timestamp = System.currentTimeMillis(),
                    data = returnParam
                )
            )
        }
    }
}
