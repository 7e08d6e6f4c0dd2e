/*
 * Declares what a video feed view model offers: read access to the list, current item and
 * position, plus operations to replace or extend the list, move the position, and act on authors,
 * blocking, ratings and comment counts.
 */
package com.elriro.component.video.content.ui.viewModel.v2

import com.elriro.component.profile.author_lite.domain.AuthorLiteData
import com.elriro.component.video.content.domain.params.VideoItem
import com.elriro.component.video.content.domain.params.VideoParams
import com.elriro.component.video.content.ui.data.RateUIData
import com.elriro.component.video.rate.domain.params.RatingEnum

interface IVideoViewModelV2 {
    val videos: List<VideoItem>
    val videoItem: VideoItem?
    val videoPosition: Int

    fun changeCommentCount(videoId: String, count: Long)
    fun insertVideo(videoId: String, position: Int)
    fun insertVideo(videoItem: VideoItem)

    fun positionChanged(position: Int)
    /**
     * The three setVideos overloads let callers leave out the position, or both position and
     * parameters, with each implementation choosing the defaults.
     */
    fun setVideos(list: List<VideoItem>, method: VideoParams, position: Int)
    fun setVideos(list: List<VideoItem>, method: VideoParams)
    fun setVideos(list: List<VideoItem>)
    fun setMethod(method: VideoParams)

    fun changeFollowingStatus(author: AuthorLiteData, onError: (AuthorLiteData) -> Unit)
    fun blockUserVideos(userId: Long)
    fun rateVideo(rateUIData: RateUIData, event: (RatingEnum) -> Unit)
}
