/*
 * Domain entry for feed pages: a Flow of VideoLoadResult per VideoParams, which callers collect in
 * their own scope.
 */
package com.elriro.component.video.content.domain

import com.elriro.component.video.content.domain.params.VideoParams
import com.elriro.component.video.content.domain.params.state.VideoLoadResult
import kotlinx.coroutines.flow.Flow

interface VideoRepository {
    fun requestVideo(params: VideoParams): Flow<VideoLoadResult>
}
