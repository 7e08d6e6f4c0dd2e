/*
 * Describes a stream with its author, urls, viewer count and timing in epoch milliseconds, and
 * classifies it against the current clock. endAt sums start and duration, and isEnded,
 * isNotStarted and isActive compare these to System.currentTimeMillis, so their answers change
 * over time with no change of state. Equality and hashing skip the timing fields, and toString
 * builds a readable multi-line summary.
 */
package com.elriro.component.streaming.domain.models

import com.elriro.component.profile.author_lite.domain.AuthorLiteData
import com.elriro.component.streaming.domain.utils.formatMillisToMinutes
import kotlin.time.Duration.Companion.seconds

data class StreamData(
    val streamId: String,
    val authorData: AuthorLiteData,
    val url: String,
    val firstFrameUrl: String,
    val viewersCount: Long,
    val startedAt: Long,
    val duration: Long,
    val collectionIds: Set<Long>,
) {

    val endAt: Long
        get() = startedAt + duration

    /**
     * Counts as ended 5 seconds early: start 1,000,000 and duration 60,000 give endAt 1,060,000,
     * so it reads as ended from 1,055,000 on.
     */
    fun isEnded(): Boolean = endAt - PRE_END_THRESHOLD <= System.currentTimeMillis()

    fun isNotStarted(): Boolean = startedAt > System.currentTimeMillis()

    fun isActive(): Boolean = !isNotStarted() && !isEnded()

    /**
     * Start time and duration are not compared, so two values that differ only in timing are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StreamData) return false

        return streamId == other.streamId &&
                authorData == other.authorData &&
                url == other.url &&
                firstFrameUrl == other.firstFrameUrl &&
                viewersCount == other.viewersCount &&
                collectionIds == other.collectionIds
    }

    override fun hashCode(): Int {
        return streamId.hashCode() * 31 +
                authorData.hashCode() * 31 +
                url.hashCode() * 31 +
                firstFrameUrl.hashCode() * 31 +
                viewersCount.hashCode() * 31 +
                collectionIds.hashCode()
    }

    override fun toString(): String {
        val timePassed = System.currentTimeMillis() - startedAt
        val formattedTime = formatMillisToMinutes(timePassed)
        // Status looks only at the start, so a stream past its end still reads ACTIVE.
        val status = if (timePassed > 0L) "ACTIVE" else "SCHEDULED"
        val timeInfo = if (timePassed > 0L) {
            "Time passed from start: $formattedTime"
        } else {
            "Will start in: $formattedTime"
        }
        return "STREAM\n[StreamId: $streamId,\nUrl: $url,\nAuthor: ${authorData.username}" +
                ",\nStatus: $status,\n$timeInfo,\nDuration: ${formatMillisToMinutes(duration)}]"
    }

    private companion object {
        val PRE_END_THRESHOLD = 5.seconds.inWholeMilliseconds
    }
}
