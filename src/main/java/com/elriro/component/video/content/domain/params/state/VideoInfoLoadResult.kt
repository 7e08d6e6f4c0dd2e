/*
 * Result of a video details lookup: Success with the video, or Error with the exception.
 */
package com.elriro.component.video.content.domain.params.state

import com.elriro.component.video.content.domain.params.VideoData

sealed class VideoInfoLoadResult {
    class Success(val videoData: VideoData) : VideoInfoLoadResult()

    class Error(val e: Exception) : VideoInfoLoadResult()
}
