/*
 * Keeps the state of a comment being written (its text, edit mode and chosen mentions) and turns a
 * send click into one repository call: add, reply or edit, picked by the current EditStatus. Each
 * add, reply, edit or delete call wraps its parameters with the client id from user settings and
 * the given file. The item that comes back is mapped to a CommentAction. Mention search goes
 * straight to its repository. onTextChanged and changeEditStatus must be called before
 * onSendClicked, because the send reads what they stored.
 */
package com.prinotra.vottak.video.comment.send.domain

import com.prinotra.vottak.user.settings.repository.get.UserSettingsRepository
import com.prinotra.vottak.video.comment.main.domain.CommentItem
import com.prinotra.vottak.video.comment.mention.domain.MentionCommentRepository
import com.prinotra.vottak.video.comment.mention.domain.MentionLoadResult
import com.prinotra.vottak.video.comment.mention.domain.MentionUserParam
import com.prinotra.vottak.video.comment.mention.ui.view.findMentions
import com.prinotra.vottak.video.comment.send.domain.data.CommentAction
import com.prinotra.vottak.video.comment.send.domain.data.CommentSendResult
import com.prinotra.vottak.video.comment.send.domain.data.EditStatus
import com.prinotra.vottak.video.comment.send.domain.data.add.CommentAddParam
import com.prinotra.vottak.video.comment.send.domain.data.delete.CommentDeleteParam
import com.prinotra.vottak.video.comment.send.domain.data.edit.CommentEditParam
import com.prinotra.vottak.video.comment.send.domain.data.reply.CommentReplyParam
import com.prinotra.vottak.video.comment.send.domain.data.wrapper.CommentSendParamWrap
import com.elriro.component.profile.author_lite.domain.AuthorLiteData
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class CommentChangeInteractor @Inject constructor(
    private val commentChangeRepository: CommentChangeRepository,
    private val userSettingsRepository: UserSettingsRepository,
    private val dispatcher: CoroutineDispatcher,
    private val userMentionCommentRepository: MentionCommentRepository,
) {
    private var text: String = ""
    private var editStatus: EditStatus = EditStatus.Normal
    /**
     * Users picked from the suggestions. A set keeps equal entries once. Only those still named in
     * the text are sent (see invalidateMentions).
     */
    private val mentionList: MutableSet<AuthorLiteData> = mutableSetOf()

    fun onTextChanged(text: String) {
        this.text = text
    }

    fun changeEditStatus(editStatus: EditStatus) {
        this.editStatus = editStatus
    }

    suspend fun onSendClicked(file: String): Flow<CommentAction> {
        // An empty text sends nothing
        if (text.isEmpty()) return flow { }

        // The status is captured when send is clicked, so a later status change cannot pick the
        // other action.
        val status = editStatus
        // Any error, including a failed cast in convertEditStatusToCommentAction, is swallowed by
        // catch, so the caller gets a flow that ends without emitting. flowOn runs the repository
        // flow and the mapping on the injected dispatcher.
        return getSendFlow(file)
            .map { result -> convertEditStatusToCommentAction(status, result.commentItem) }
            .catch { }
            .flowOn(dispatcher)
    }

    /**
     * Uses neither the text nor the edit status. The repository flow is returned as it is, with no
     * flowOn or catch.
     */
    suspend fun deleteComment(id: Long, file: String): Flow<CommentSendResult.Delete> =
        commentChangeRepository.deleteComment(
            getCommentWrap(file, CommentDeleteParam(id))
        )

    /**
     * Any result other than Success, such as a failure, maps to an empty list, so the caller gets
     * no suggestions instead of an error.
     */
    fun onMentionDetected(mention: String): Flow<List<AuthorLiteData>> =
        userMentionCommentRepository
            .findUser(MentionUserParam(mention))
            .map { result ->
                when (result) {
                    is MentionLoadResult.Success -> result.list
                    else -> emptyList()
                }
            }
            .flowOn(dispatcher)

    fun onMentionSelected(userCommentObjectData: AuthorLiteData) {
        mentionList.add(userCommentObjectData)
    }

    private suspend fun getSendFlow(file: String): Flow<CommentSendResult> {
        val mentions = invalidateMentions()

        // Binding status to a val lets the smart cast reach parentId, id and isChild.
        return when (val status = editStatus) {
            is EditStatus.Normal ->
                commentChangeRepository.sendNewComment(
                    getCommentWrap(file, CommentAddParam(text, mentions))
                )

            is EditStatus.Reply ->
                commentChangeRepository.replyComment(
                    getCommentWrap(
                        file,
                        CommentReplyParam(
                            status.parentId,
                            text,
                            mentions,
                        )
                    )
                )

            is EditStatus.Edit -> {
                commentChangeRepository.editComment(
                    getCommentWrap(
                        file,
                        CommentEditParam(
                            status.id,
                            text,
                            mentions,
                            status.isChild
                        )
                    )
                )
            }
        }
    }

    /**
     * Add expects a ParentComment and reply expects a ChildComment. A null or other type throws
     * here, and onSendClicked catches it. An edit passes the item through, even if it is null.
     */
    private fun convertEditStatusToCommentAction(
        editStatus: EditStatus,
        commentItem: CommentItem?,
    ): CommentAction = when (editStatus) {
        is EditStatus.Edit -> CommentAction.ChangeCommentItem(editStatus.id, commentItem)
        is EditStatus.Normal ->
            CommentAction.AddNewParentComment(commentItem as CommentItem.ParentComment)
        is EditStatus.Reply ->
            CommentAction.AddNewChildComment(
                editStatus.parentId,
                commentItem as CommentItem.ChildComment
            )
    }

    /**
     * A null client id is sent as an empty string.
     */
    private suspend fun <T> getCommentWrap(file: String, comment: T): CommentSendParamWrap<T> =
        CommentSendParamWrap(userSettingsRepository.getClientId().orEmpty(), file, comment)

    /**
     * Only picks whose username findMentions still finds in the current text are kept. For
     * example, if two users were picked and one name was then deleted, one mention is sent.
     */
    private fun invalidateMentions(): List<AuthorLiteData> {
        val mentionFromText = findMentions(text)
        return mentionList.filter { it.username in mentionFromText }
    }
}
