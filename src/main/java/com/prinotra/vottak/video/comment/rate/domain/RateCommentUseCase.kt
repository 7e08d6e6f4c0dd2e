/*
 * Toggles a like on a comment. The caller gets an updated copy back at once, while the server
 * request is sent after a one-second delay from a new coroutine. The three fields record which
 * comment the pending job belongs to, so a repeated tap on that comment can cancel it. The copy
 * comes from getChangedData, which picks the child or parent data and runs its likes and rating
 * through changeRating. The repository flow is collected only for its effect, and its values are
 * ignored.
 */
package com.prinotra.vottak.video.comment.rate.domain

import com.prinotra.vottak.user.settings.repository.get.UserSettingsRepository
import com.prinotra.vottak.video.comment.main.domain.CommentItem
import com.prinotra.vottak.video.comment.rate.domain.param.RateCommentDataParam
import com.prinotra.vottak.video.comment.rate.domain.param.RateCommentParam
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 *
 * UseCase for rating comments (like)
 * Waits for one second, cancelling the previous attempt for the same comment, then make request
 *
 */
internal class RateCommentUseCase @Inject constructor(
    private val rateCommentRepository: RateCommentRepository,
    private val userSettingsRepository: UserSettingsRepository,
    private val dispatcher: CoroutineDispatcher,
) {
    /**
     * Only the most recently launched job is kept here; jobs for other comments lose their
     * reference but keep running.
     */
    private var job: Job? = null
    private var lastFileName: String? = null
    private var lastCommentId: Long? = null

    fun rateComment(fileName: String, commentItem: CommentItem): CommentItem {
        // A second tap on the same comment within ITEM_REQUEST_DELAY cancels the pending request, so
        // only the final rating state is sent. A tap on a different comment leaves the earlier job
        // running.
        if (lastFileName == fileName && lastCommentId == commentItem.id) {
            job?.cancel()
        }
        lastFileName = fileName
        lastCommentId = commentItem.id
        val (changedElement, rating) = getChangedData(commentItem)
        // Each call creates a fresh scope that is not tied to any lifecycle, so the job stops only
        // through the cancel above.
        job = CoroutineScope(dispatcher).launch {
            delay(ITEM_REQUEST_DELAY)
            // The client id is read after the delay, and a null id is sent as an empty string.
            rateCommentRepository.rateComment(
                RateCommentParam(
                    clientId = userSettingsRepository.getClientId().orEmpty(),
                    fileName = fileName,
                    requestData = RateCommentDataParam(commentItem.id, rating)
                )
            )
                .collect()
        }

        return changedElement
    }

    /**
     * Each branch rebuilds the same subtype it received; the Int in the pair is the new rating
     * that goes to the server.
     */
    private fun getChangedData(commentItem: CommentItem): Pair<CommentItem, Int> {
        return when (commentItem) {
            is CommentItem.ChildComment -> {
                val (count, rating) = changeRating(
                    commentItem.childCommentData.likes,
                    commentItem.childCommentData.rating
                )
                val changedComment =
                    CommentItem.ChildComment(commentItem.childCommentData.copy(likes = count, rating = rating))
                changedComment to rating
            }
            is CommentItem.ParentComment -> {
                val (count, rating) = changeRating(
                    commentItem.parentCommentData.likes,
                    commentItem.parentCommentData.rating
                )
                val changedComment =
                    CommentItem.ParentComment(
                        commentItem.parentCommentData.copy(likes = count, rating = rating)
                    )
                changedComment to rating
            }
        }
    }

    /**
     * Switches between unliked 0 and liked 1. For example, 5 likes at rating 0 gives 6 and 1, and
     * 6 likes at rating 1 gives 5 and 0. Any other rating leaves both values unchanged.
     */
    private fun changeRating(preCount: Long, preRating: Int): Pair<Long, Int> {
        return when (preRating) {
            0 -> {
                preCount + 1L to 1
            }
            1 -> {
                preCount - 1L to 0
            }
            else -> {
                preCount to preRating
            }
        }
    }

    companion object {
        /**
         * Debounce window in milliseconds.
         */
        private const val ITEM_REQUEST_DELAY = 1000L
    }
}
