/*
 * Models the outcome of loading videos: either the loaded items together with their paging
 * parameters, or the throwable that caused the failure.
 */
package com.elriro.component.video.content.domain.params.state

import com.elriro.component.video.content.domain.params.VideoItem
import com.elriro.core.paging.models.PagingParams

sealed class VideoLoadResult {
    class Success(
        val result: List<VideoItem>,
        val paginationParams: PagingParams,
    ) : VideoLoadResult()

    class Error(
        val error: Throwable,
    ) : VideoLoadResult()
}
