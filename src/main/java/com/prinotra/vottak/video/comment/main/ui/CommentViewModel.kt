/*
 * Holds the comment screen's state as flows and passes loading, rating, editing, replying,
 * sending, deleting and mention lookup to CommentInteractor. The interactor reports list changes
 * and edit status through callbacks installed in init, and the view model copies them into its
 * flows. Both load methods collect a status flow from the interactor and map each status to a
 * CommentLoadUiStatus, re-emitting commentCount every time. Stored jobs keep child loading and
 * sending from starting again while isReady rejects the previous job, and they debounce mention
 * searches.
 */
package com.prinotra.vottak.video.comment.main.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prinotra.vottak.core.coroutine.isReady
import com.prinotra.vottak.video.comment.main.domain.CommentInteractor
import com.prinotra.vottak.video.comment.main.domain.CommentItem
import com.prinotra.vottak.video.comment.main.domain.CommentLoadUiStatus
import com.prinotra.vottak.video.comment.main.domain.data.CommentEditUiStatus
import com.prinotra.vottak.video.comment.main.domain.data.CommentListUpdate
import com.elriro.component.profile.author_lite.domain.AuthorLiteData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
internal class CommentViewModel @Inject constructor(
    private val commentInteractor: CommentInteractor,
) : ViewModel() {

    /**
     * childJob and sendCommentJob are replaced only when isReady accepts the previous job;
     * mentionJob is cancelled and replaced on every mention.
     */
    private var childJob: Job? = null
    private var mentionJob: Job? = null
    private var sendCommentJob: Job? = null

    private val _commentUiStatus = MutableStateFlow<CommentLoadUiStatus>(CommentLoadUiStatus.Loading)
    val commentUiStatus = _commentUiStatus.asStateFlow()

    private val _commentList = MutableStateFlow(CommentListUpdate(emptyList(), -1))
    val commentList = _commentList.asStateFlow()

    /**
     * This flow has no replay, so a count emitted before the UI starts collecting is not delivered
     * to it later.
     */
    private val _countComments = MutableSharedFlow<Long>()
    val countComments = _countComments.asSharedFlow()

    private val _sendComment = MutableSharedFlow<Unit>()
    val sendComment = _sendComment.asSharedFlow()

    private val _commentEditStatus = MutableStateFlow<CommentEditUiStatus>(CommentEditUiStatus.Normal)
    val commentEditStatus = _commentEditStatus.asStateFlow()

    private val _userMentions = MutableStateFlow<List<AuthorLiteData>>(emptyList())
    val userMentions = _userMentions.asStateFlow()

    /**
     * Load methods emit this field's current value, not the count passed to updateListEvent, so it
     * stays -1 unless a caller assigns it.
     */
    var commentCount = -1L

    init {
        // The callback itself is not suspending, so it launches in viewModelScope in order to call
        // the suspending emit for the count.
        commentInteractor.updateListEvent = { item, count ->
            viewModelScope.launch {
                _commentList.value = item
                _countComments.emit(count)
            }
        }

        commentInteractor.commentEditStatus = {
            viewModelScope.launch {
                _commentEditStatus.value = it
            }
        }
    }

    fun loadParentComments(videoId: String) {
        viewModelScope.launch {
            // On every status, the current commentCount is emitted first and the UI status is set
            // after it.
            commentInteractor.loadParentComments(videoId).collect { status ->
                _countComments.emit(commentCount)

                when (status) {
                    // Here the error carries CommentFeatureStatus.FULL, while the error in
                    // loadBothComments is built without a feature status.
                    CommentDatagramUiLoadStatus.Error -> {
                        _commentUiStatus.value =
                            CommentLoadUiStatus.Error(status, CommentFeatureStatus.FULL)
                    }
                    CommentDatagramUiLoadStatus.Loading -> {
                        _commentUiStatus.value =
                            CommentLoadUiStatus.Loading
                    }
                    CommentDatagramUiLoadStatus.NoContent -> {
                        _commentUiStatus.value =
                            CommentLoadUiStatus.Empty(CommentFeatureStatus.LOADED)
                    }
                    CommentDatagramUiLoadStatus.LoadOk -> {
                        _commentUiStatus.value =
                            CommentLoadUiStatus.Normal(DisplayedItem.PARENT)
                    }
                }
            }
        }
    }

    fun loadChildComments(parentId: Long) {
        if (childJob.isReady()) {
            childJob = viewModelScope.launch {
                // The values from this flow are collected but not used here.
                commentInteractor.loadChildComments(parentId).collect { }
            }
        }
    }

    fun loadBothComments(videoId: String, commentDataShort: CommentDataParcelable) {
        viewModelScope.launch {
            // A comment with a null id is requested with -1L in its place.
            commentInteractor.loadBothComment(
                videoId, commentDataShort.id ?: -1L, commentDataShort.parentId
            ).collect { status ->
                _countComments.emit(commentCount)

                when (status) {
                    CommentDatagramUiLoadStatus.Error -> {
                        _commentUiStatus.value = CommentLoadUiStatus.Error(status)
                    }
                    CommentDatagramUiLoadStatus.Loading -> {
                        _commentUiStatus.value = CommentLoadUiStatus.Loading
                    }
                    CommentDatagramUiLoadStatus.NoContent -> {
                        _commentUiStatus.value = CommentLoadUiStatus.Empty(CommentFeatureStatus.LOADED)
                    }
                    CommentDatagramUiLoadStatus.LoadOk -> {
                        _commentUiStatus.value = CommentLoadUiStatus.Normal(DisplayedItem.BOTH)
                    }
                }
            }
        }
    }

    fun rateComment(commentItem: CommentItem) {
        commentInteractor.rateComment(commentItem)
    }

    fun onCommentTextChanged(text: String) {
        commentInteractor.onTextChanged(text)
    }

    fun onEditComment(id: Long) {
        commentInteractor.onEditComment(id)
    }

    fun onReplyComment(parentId: Long) {
        commentInteractor.onReplyComment(parentId)
    }

    fun clearEditStatus() {
        commentInteractor.clearEditStatus()
    }

    fun onSendComment() {
        if (sendCommentJob.isReady()) {
            sendCommentJob = viewModelScope.launch {
                // When onSendClicked returns null, nothing is collected and no sendComment event
                // fires; otherwise one Unit is emitted for each value.
                commentInteractor.onSendClicked()?.collect {
                    _sendComment.emit(Unit)
                }
            }

        }
    }

    fun onMentionDetected(mention: String) {
        // Cancelling first and waiting 300 ms debounces the search: typing "@a" and then "@ab" 100
        // ms later cancels the first job during its delay, so only "@ab" reaches the interactor.
        mentionJob?.cancel()
        mentionJob = viewModelScope.launch {
            delay(300L)

            // A null flow leaves userMentions holding its previous list.
            commentInteractor.onMentionDetected(mention)?.collect {
                _userMentions.value = it
            }
        }
    }

    fun onMentionSelected(userCommentObjectData: AuthorLiteData) {
        commentInteractor.onMentionSelected(userCommentObjectData)
    }

    fun cancelMentionRequest() {
        // This stops a pending or running search, but userMentions keeps the last list it was
        // given.
        mentionJob?.cancel()
    }

    fun setOnAuthRequire(authEvent: () -> Unit) {
        // The callback is stored on the interactor, and this view model never calls it itself.
        commentInteractor.authEvent = authEvent
    }

    fun deleteComment(id: Long) {
        // The deletion runs in viewModelScope, so it is cancelled if the view model is cleared
        // before it finishes.
        viewModelScope.launch {
            commentInteractor.deleteComment(id)
        }
    }
}
