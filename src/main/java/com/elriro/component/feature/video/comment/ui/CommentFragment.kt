/*
 * Bottom sheet of a video's comments, driven by CommentViewModel. The view sends its input to the
 * view model: text changes, mention detection, sending and resetting the edit status. While the
 * sheet is started, it collects the view model's flows to redraw the list, the title count, the
 * empty label, the edit label and the mention suggestions. The first load runs only when there is
 * no saved state, so a recreated sheet relies on what the view model already holds. Views are
 * looked up by id each time they are needed rather than kept.
 */
package com.elriro.component.feature.video.comment.ui

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.elriro.R
import com.elriro.navigator.auth.AuthNavigatorEntryPoint
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.prinotra.vottak.video.comment.main.domain.CommentItem
import com.prinotra.vottak.video.comment.main.domain.CommentLoadUiStatus
import com.prinotra.vottak.video.comment.main.domain.data.CommentEditUiStatus
import com.prinotra.vottak.video.comment.main.ui.CommentDataParcelable
import com.prinotra.vottak.video.comment.main.ui.CommentViewModel
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.launch

/**
 * The comments of video [VIDEO_ID], opened from the feed; with [COMMENT] in its arguments it
 * opens around that comment. [onChange] hears the video's comment count.
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class CommentFragment : Hilt_CommentFragment() {

    /**
     * Scoped to this fragment, so it survives recreation together with what it has loaded.
     */
    private val viewModel: CommentViewModel by viewModels()

    /** A plain field: after the fragment is made again nobody hears the count. */
    var onChange: ((count: Long, videoId: String) -> Unit)? = null

    /**
     * Empty, never null, when the argument is missing.
     */
    private val videoId: String get() = requireArguments().getString(VIDEO_ID).orEmpty()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_comment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val editText = view.findViewById<EditText>(R.id.editTextComment)
        val mentions = view.findViewById<LinearLayout>(R.id.layoutMentions)
        val authNavigator = EntryPointAccessors.fromFragment(this, AuthNavigatorEntryPoint::class.java).authNavigator
        // The lambda passed here opens the sign-in sheet from this fragment whenever the view
        // model calls it.
        viewModel.setOnAuthRequire { authNavigator.toAuthBottomSheetFragment(this) }
        editText.doAfterTextChanged { editable ->
            val text = editable.toString()
            viewModel.onCommentTextChanged(text)
            // Takes the word after a trailing @. For "hi @an", group 1 is "an". A text ending in a
            // bare @ gives an empty mention, which still shows the suggestions.
            val mention = MENTION_AT_END.find(text)?.groupValues?.get(1)
            mentions.isVisible = mention != null
            if (mention != null) viewModel.onMentionDetected(mention) else viewModel.cancelMentionRequest()
        }
        view.findViewById<View>(R.id.buttonSendComment).setOnClickListener { viewModel.onSendComment() }
        // Tapping the edit label leaves reply or edit mode and empties the field.
        view.findViewById<View>(R.id.textViewEditStatus).setOnClickListener {
            viewModel.clearEditStatus()
            editText.text.clear()
        }
        // Only on a fresh start; after recreation, nothing is loaded here.
        if (savedInstanceState == null) {
            val comment = BundleCompat.getParcelable(requireArguments(), COMMENT, CommentDataParcelable::class.java)
            if (comment != null) viewModel.loadBothComments(videoId, comment) else viewModel.loadParentComments(videoId)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Every collector stops when the view drops below STARTED and restarts on return. Each
            // runs in its own child coroutine, so one flow's wait does not hold up the others.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // getChildAt gives null when scrollPosition is outside the rows, and then
                    // nothing scrolls. doOnLayout waits until the row has its size.
                    viewModel.commentList.collect { update ->
                        showComments(view, update.list)
                        // The list opens on the comment asked for (a notification's) and shows a sent one.
                        view.findViewById<ViewGroup>(R.id.layoutComments).getChildAt(update.scrollPosition)
                            ?.doOnLayout { it.requestRectangleOnScreen(Rect(0, 0, it.width, it.height), true) }
                    }
                }
                launch {
                    viewModel.countComments.collect { count ->
                        // The load's status comes with -1: only the list's own count is told on.
                        if (count < 0) return@collect
                        view.findViewById<TextView>(R.id.textViewCommentsTitle).text =
                            getString(R.string.comments_title, count)
                        // onChange is null after recreation (see its field); then only the title
                        // changes.
                        onChange?.invoke(count, videoId)
                    }
                }
                launch {
                    viewModel.commentUiStatus.collect {
                        view.findViewById<View>(R.id.textViewCommentsEmpty).isVisible = it is CommentLoadUiStatus.Empty
                    }
                }
                // Each edit status redraws the label and, for Edit, the field (see
                // showEditStatus).
                launch { viewModel.commentEditStatus.collect { showEditStatus(view, editText, it) } }
                launch {
                    // After a send, the field empties and any reply or edit mode ends.
                    viewModel.sendComment.collect {
                        editText.text.clear()
                        viewModel.clearEditStatus()
                    }
                }
                launch {
                    // Each emission rebuilds all suggestion rows from scratch.
                    viewModel.userMentions.collect { users ->
                        mentions.removeAllViews()
                        users.forEach { user ->
                            val row = layoutInflater.inflate(R.layout.item_mention, mentions, false) as TextView
                            row.text = getString(R.string.comments_mention, user.username)
                            row.setOnClickListener {
                                viewModel.onMentionSelected(user)
                                // replace uses the same end-anchored regex, so only the trailing
                                // mention changes: "hi @an" with user anna becomes "hi @anna ".
                                val text = editText.text.toString().replace(MENTION_AT_END, "@${user.username} ")
                                // setText runs the text watcher again. The new text ends with a
                                // space, so no mention matches, the suggestions hide and the
                                // request is cancelled.
                                editText.setText(text)
                                editText.setSelection(text.length)
                            }
                            mentions.addView(row)
                        }
                    }
                }
            }
        }
    }

    private fun showEditStatus(view: View, editText: EditText, status: CommentEditUiStatus) {
        val label = view.findViewById<TextView>(R.id.textViewEditStatus)
        // The label is visible for every status except Normal. Reply names the parent comment's
        // author; Edit also fills the field with the comment's text.
        label.isVisible = status !is CommentEditUiStatus.Normal
        when (status) {
            is CommentEditUiStatus.Reply ->
                label.text = getString(R.string.comments_replying, status.parent.parentCommentData.author.username)
            is CommentEditUiStatus.Edit -> {
                label.setText(R.string.comments_editing)
                // Filling the field runs the text watcher, so the view model receives the
                // comment's old text as the current text.
                editText.setText(status.item.data.text)
            }
            else -> Unit
        }
    }

    private fun showComments(view: View, list: List<CommentItem>) {
        val layout = view.findViewById<LinearLayout>(R.id.layoutComments)
        // The whole list is rebuilt on each update, and each row is tagged with its comment id.
        layout.removeAllViews()
        list.forEach { item ->
            val data = item.data
            val row = layoutInflater.inflate(R.layout.item_comment, layout, false)
            row.tag = item.id
            // Child comments are indented by four times the row's start padding (8 becomes 32);
            // top, end and bottom padding are set to 0.
            if (item is CommentItem.ChildComment) row.setPaddingRelative(row.paddingStart * 4, 0, 0, 0)
            row.findViewById<TextView>(R.id.textViewCommentAuthor).text =
                getString(R.string.comments_mention, data.author.username)
            row.findViewById<TextView>(R.id.textViewCommentText).text = data.text
            row.findViewById<TextView>(R.id.buttonCommentLike).apply {
                text = data.likes.toString()
                // Shown as selected when the user's rating for the comment is 1.
                isSelected = data.rating == 1
                setOnClickListener { viewModel.rateComment(item) }
            }
            row.findViewById<View>(R.id.buttonCommentReply).setOnClickListener {
                // Uses parentId when the comment has one, and otherwise the comment's own id.
                viewModel.onReplyComment(data.parentId ?: data.id)
            }
            row.findViewById<TextView>(R.id.buttonCommentReplies).apply {
                // Counts this comment's children already in the list. The button shows only on a
                // parent with more replies than that count, for example 5 replies with 2 shown.
                val shown = list.count { it is CommentItem.ChildComment && it.childCommentData.parentId == item.id }
                isVisible = item is CommentItem.ParentComment && data.replies > shown
                text = getString(R.string.comments_replies, data.replies)
                setOnClickListener { viewModel.loadChildComments(item.id) }
            }
            row.findViewById<View>(R.id.buttonCommentEdit).apply {
                // Edit and delete show only on comments whose author is the user.
                isVisible = data.author.isUser
                setOnClickListener { viewModel.onEditComment(item.id) }
            }
            row.findViewById<View>(R.id.buttonCommentDelete).apply {
                isVisible = data.author.isUser
                setOnClickListener { viewModel.deleteComment(item.id) }
            }
            layout.addView(row)
        }
    }

    /**
     * Gives both kinds of comment the same data, so the row code needs no type check.
     */
    private val CommentItem.data
        get() = when (this) {
            is CommentItem.ParentComment -> parentCommentData
            is CommentItem.ChildComment -> childCommentData
        }

    companion object {
        const val VIDEO_ID = "videoId"
        const val COMMENT = "comment"
        /**
         * Matches an @ followed by word characters or dots, only at the very end of the text.
         */
        private val MENTION_AT_END = Regex("@([\\w.]*)$")
    }
}
