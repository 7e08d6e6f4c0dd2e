package com.prinotra.vottak.video.comment.main.domain

import com.prinotra.vottak.video.comment.list.api.domain.CommentsData
import com.prinotra.vottak.video.comment.main.ui.CommentDatagramUiLoadStatus
import com.prinotra.vottak.video.comment.send.domain.data.CommentAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

/** Each answer replaces the list and pushes it; a failed load emits Error and keeps the list. */
internal fun Flow<CommentsData>.mapParentComments(interactor: CommentInteractor): Flow<CommentLoadUiStatus> =
    mapLoad(interactor) { data ->
        interactor.listChangeInteractor.setComments(data.parents, emptyList(), data.total)
        -1
    }

/** The replies go under the parent at [parentIndex], in place of those shown before. */
internal fun Flow<CommentsData>.mapChildComments(interactor: CommentInteractor, parentIndex: Int): Flow<CommentLoadUiStatus> =
    mapLoad(interactor) { data ->
        interactor.listChangeInteractor.setChildren(parentIndex, data.children)
        -1
    }

/** The parents with the replies of [parentId], scrolled to comment [id]. */
internal fun Flow<CommentsData>.mapBothComments(interactor: CommentInteractor, parentId: Long?, id: Long): Flow<CommentLoadUiStatus> =
    mapLoad(interactor) { data ->
        val list = interactor.listChangeInteractor
        list.setComments(data.parents, data.children.filter { it.childCommentData.parentId == parentId }, data.total)
        list.getCurrentList().indexOfFirst { it.id == id }
    }

/** Puts each sent comment in the list and emits the position to scroll to. */
internal fun Flow<CommentAction>.mapSendClicked(interactor: CommentInteractor): Flow<Int> = map { action ->
    val list = interactor.listChangeInteractor
    val position = when (action) {
        is CommentAction.AddNewParentComment -> list.addParent(action.commentItem)
        is CommentAction.AddNewChildComment -> list.addChild(action.parentId, action.commentItem)
        is CommentAction.ChangeCommentItem -> list.changeItem(action.id, action.commentItem)
    }
    interactor.invokeUpdateList(list.getCurrentList(), position)
    position
}

private fun Flow<CommentsData>.mapLoad(
    interactor: CommentInteractor,
    update: (CommentsData) -> Int,
): Flow<CommentLoadUiStatus> = map<CommentsData, CommentLoadUiStatus> { data ->
    val scrollPosition = update(data)
    val list = interactor.listChangeInteractor.getCurrentList()
    interactor.invokeUpdateList(list, scrollPosition)
    if (list.isEmpty()) CommentDatagramUiLoadStatus.NoContent else CommentDatagramUiLoadStatus.LoadOk
}.catch { emit(CommentDatagramUiLoadStatus.Error) }
