package com.prinotra.vottak.video.comment.main.ui

import android.os.Parcelable
import com.prinotra.vottak.video.comment.main.domain.CommentLoadUiStatus
import kotlinx.parcelize.Parcelize

/** The outcome of one load as the mapping of its answer reports it. */
sealed class CommentDatagramUiLoadStatus : CommentLoadUiStatus() {
    object Error : CommentDatagramUiLoadStatus()
    object Loading : CommentDatagramUiLoadStatus()
    object NoContent : CommentDatagramUiLoadStatus()
    object LoadOk : CommentDatagramUiLoadStatus()
}

enum class CommentFeatureStatus { FULL, LOADED }

enum class DisplayedItem { PARENT, BOTH }

/** The comment to open the list around (a reply carries its parent's id). */
@Parcelize
data class CommentDataParcelable(val id: Long?, val parentId: Long?) : Parcelable
