package com.prinotra.vottak.video.comment.main.domain

import com.prinotra.vottak.video.comment.main.ui.CommentFeatureStatus
import com.prinotra.vottak.video.comment.main.ui.DisplayedItem

/**
 * What the comments screen shows. The loads emit the CommentDatagramUiLoadStatus kinds, which the
 * view model turns into Error, Empty or Normal.
 */
abstract class CommentLoadUiStatus {
    object Loading : CommentLoadUiStatus()
    class Error(val cause: Any, val featureStatus: CommentFeatureStatus? = null) : CommentLoadUiStatus()
    class Empty(val featureStatus: CommentFeatureStatus) : CommentLoadUiStatus()
    class Normal(val displayedItem: DisplayedItem) : CommentLoadUiStatus()
}
