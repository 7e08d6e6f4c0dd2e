package com.elriro.profile.ui.compose.components.pager

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.elriro.component.streaming.domain.models.StreamData
import com.elriro.component.video.content.domain.params.PagingVideos

/**
 * One page of a profile's pager: its tab icon, what it shows when it has no videos, and its videos.
 */
sealed class PagerData(
    @DrawableRes val icon: Int,
    @DrawableRes val image: Int,
    @StringRes val emptyTextRes: Int,
    val pagingVideos: PagingVideos,
) {
    /** Only the user's own uploads may be long-pressed (to delete one). */
    abstract val canLongClick: Boolean

    /** Loaded, and nothing came. */
    val isEmpty: Boolean
        get() = pagingVideos.videos.isEmpty() && pagingVideos.loadingStatus == PagingVideos.LoadingStatus.SUCCESS

    class Uploaded(
        icon: Int,
        image: Int,
        emptyTextRes: Int,
        videos: PagingVideos,
        val activeStream: StreamData? = null,
    ) : PagerData(icon, image, emptyTextRes, videos) {
        override val canLongClick: Boolean = true
    }

    class Liked(
        icon: Int,
        image: Int,
        emptyTextRes: Int,
        videos: PagingVideos,
    ) : PagerData(icon, image, emptyTextRes, videos) {
        override val canLongClick: Boolean = false
    }
}
