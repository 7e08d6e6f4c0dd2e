/*
 * Domain entry for one video's details: the result holds either the VideoData or the exception.
 */
package com.elriro.component.video.content.domain

import com.elriro.component.video.content.domain.params.VideoInfoParams
import com.elriro.component.video.content.domain.params.state.VideoInfoLoadResult

interface VideoInfoRepository {
    suspend fun getVideoInfo(videoInfoParams: VideoInfoParams): VideoInfoLoadResult
}
