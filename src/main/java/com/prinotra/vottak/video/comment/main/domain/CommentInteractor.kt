/*
 * Drives a video's comment screen by loading parent, child or combined comment pages as flows of
 * CommentLoadUiStatus and routing rating, reply, edit, mention, send and delete actions to their
 * collaborators. Loading and mapping run on the computation dispatcher. Results reach the UI
 * through the three nullable callback fields, which the caller sets. loadParentComments or
 * loadBothComment must run first, because they set videoId, which the later actions read. Rating,
 * sending and mention lookup are gated on authorization, and authEvent fires when that check
 * fails.
 */
package com.prinotra.vottak.video.comment.main.domain

import com.prinotra.vottak.user.settings.repository.get.UserSettingsRepository
import com.prinotra.vottak.video.comment.list.api.domain.CommentsRepository
import com.prinotra.vottak.video.comment.list.pojo.both.BothCommentParams
import com.prinotra.vottak.video.comment.list.pojo.child.domain.data.ChildCommentParams
import com.prinotra.vottak.video.comment.list.pojo.parent.domain.data.ParentCommentParams
import com.prinotra.vottak.video.comment.main.domain.data.CommentEditUiStatus
import com.prinotra.vottak.video.comment.main.domain.data.CommentListUpdate
import com.prinotra.vottak.video.comment.rate.domain.RateCommentUseCase
import com.prinotra.vottak.video.comment.send.domain.CommentChangeInteractor
import com.prinotra.vottak.video.comment.send.domain.data.CommentSendResult
import com.prinotra.vottak.video.comment.send.domain.data.EditStatus
import com.elriro.component.profile.author_lite.domain.AuthorLiteData

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

internal class CommentInteractor @Inject constructor(
    private val commentsRepository: CommentsRepository,
    internal val listChangeInteractor: CommentListChangeInteractor,
    private val userSettingsRepository: UserSettingsRepository,
    private val rateCommentUseCase: RateCommentUseCase,
    private val dispatcherComputation: CoroutineDispatcher,
    private val commentChangeInteractor: CommentChangeInteractor,
) {

    /**
     * Gets each published list wrapped with its scroll position, plus the total count from
     * listChangeInteractor; while null, updates are silently dropped.
     */
    var updateListEvent: ((CommentListUpdate, Long) -> Unit)? = null
    var commentEditStatus: ((CommentEditUiStatus) -> Unit)? = null
    var authEvent: (() -> Unit)? = null

    /**
     * Reading this before either load call throws UninitializedPropertyAccessException, so
     * loadChildComments, rateComment, onSendClicked and deleteComment depend on that order.
     */
    private lateinit var videoId: String

    suspend fun loadParentComments(videoId: String): Flow<CommentLoadUiStatus> {
        this.videoId = videoId
        // onStart emits Loading before the first repository result, and flowOn moves the request
        // and mapping upstream onto the computation dispatcher while collection stays on the
        // caller's context.
        return commentsRepository.requestParentComments(
            ParentCommentParams(
                userId = userSettingsRepository.getClientId(),
                videoId = videoId
            )
        ).mapParentComments(this)
            .onStart { emit(CommentLoadUiStatus.Loading) }
            .flowOn(dispatcherComputation)
    }

    suspend fun loadChildComments(parentId: Long): Flow<CommentLoadUiStatus> {
        // A result of -1 means the parent is not in the current list, so no request is made and a
        // single Error is emitted; otherwise the index is handed to mapChildComments.
        val parentItemIndex = listChangeInteractor.getParentItemIndex(parentId)
        return if (parentItemIndex == -1) {
            flow {
                emit(value = CommentLoadUiStatus.Error(Throwable("not found parentId=$parentId")))
            }
        } else {
            commentsRepository.requestChildComments(
                ChildCommentParams(
                    videoId = videoId,
                    userId = userSettingsRepository.getClientId(),
                    parentId = parentId
                )
            ).mapChildComments(this, parentItemIndex)
                .flowOn(dispatcherComputation)
        }
    }

    /**
     * Both ids go into the request and the mapping; unlike the parent load, no Loading status is
     * emitted first.
     */
    suspend fun loadBothComment(
        videoId: String,
        id: Long,
        parentId: Long?,
    ): Flow<CommentLoadUiStatus> {
        this.videoId = videoId
        return commentsRepository.requestComments(
            BothCommentParams(
                videoId = videoId,
                userId = userSettingsRepository.getClientId(),
                skipCommentId = id,
                parentId = parentId
            )
        ).mapBothComments(this, parentId, id)
            .flowOn(dispatcherComputation)
    }

    fun rateComment(commentItem: CommentItem) {
        // Returns early when the user is unauthorized (authEvent has fired) or when the item is no
        // longer in the list.
        val index =
            listChangeInteractor.getIndexOfItem(commentItem).executeSecureAuthOrNull() ?: return
        if (index == -1) return
        // The rated item replaces the old one at the same index, and then the whole new list is
        // published.
        val item = rateCommentUseCase.rateComment(videoId, commentItem)
        invokeUpdateList(listChangeInteractor.replaceItem(item, index))
    }

    fun onTextChanged(text: String) {
        commentChangeInteractor.onTextChanged(text)
    }

    /**
     * Returns null and changes nothing when the parent is absent; otherwise the Reply status is
     * stored before the UI is told.
     */
    fun onReplyComment(parentId: Long): CommentItem.ParentComment? =
        listChangeInteractor.getParentItem(parentId)?.also {
            commentChangeInteractor.changeEditStatus(EditStatus.Reply(parentId = parentId))
            commentEditStatus?.invoke(CommentEditUiStatus.Reply(it))
        }

    fun onEditComment(id: Long) {
        // isChild comes from the found item's runtime type, and the UI receives the item together
        // with its current index.
        listChangeInteractor.findItemById(id)?.also {
            commentChangeInteractor.changeEditStatus(
                EditStatus.Edit(
                    id = id,
                    isChild = it is CommentItem.ChildComment
                )
            )
            commentEditStatus?.invoke(
                CommentEditUiStatus.Edit(
                    it,
                    listChangeInteractor.getIndexOfItem(it)
                )
            )
        }
    }

    fun clearEditStatus() {
        // Resets the stored status and the UI together, so they stay in step.
        commentChangeInteractor.changeEditStatus(EditStatus.Normal)
        commentEditStatus?.invoke(CommentEditUiStatus.Normal)
    }

    /**
     * Yields null instead of a flow when the user is unauthorized.
     */
    suspend fun onSendClicked(): Flow<Int>? {
        return commentChangeInteractor.onSendClicked(videoId)
            .mapSendClicked(this)
            .executeSecureAuthOrNull()
    }

    fun onMentionDetected(mention: String) =
        commentChangeInteractor.onMentionDetected(mention).executeSecureAuthOrNull()

    fun onMentionSelected(userCommentObjectData: AuthorLiteData) =
        commentChangeInteractor.onMentionSelected(userCommentObjectData)

    suspend fun deleteComment(id: Long) {
        // Only Delete.Success changes the list: the comment is removed by id and the current list
        // is republished; every other result is ignored.
        commentChangeInteractor.deleteComment(id, videoId).collect {
            when (it) {
                is CommentSendResult.Delete.Success -> listChangeInteractor.deleteCommentById(id = id)
                    .run {
                        invokeUpdateList(listChangeInteractor.getCurrentList())
                    }

                else -> {}
            }
        }
    }

    /**
     * Every list publication goes through here, so the total count is re-read on each update;
     * scrollPosition defaults to -1.
     */
    internal fun invokeUpdateList(list: List<CommentItem>, scrollPosition: Int = -1) {
        updateListEvent?.invoke(
            CommentListUpdate(list = list, scrollPosition = scrollPosition),
            listChangeInteractor.getTotalCommentCount()
        )
    }

    // Yields null and fires the auth event when the user is not authorized.
    private fun <T> T.executeSecureAuthOrNull(): T? = this.takeIf {
        // Authorization is queried on each call rather than cached, so each gated action checks it
        // again.
        userSettingsRepository.isAuthorized().also {
            if (!it) authEvent?.invoke()
        }
    }
}
