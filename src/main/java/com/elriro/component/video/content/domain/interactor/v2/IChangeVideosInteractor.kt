/*
 * Declares the suspend operations that change a feed held as a list of VideoItem. They replace the
 * list, with or without VideoParams and a position, and insert an item or a video id. Others
 * update comment counts, ratings, blocked users and followings, while the videos and
 * currentVideoParam properties expose the resulting state.
 */
package com.elriro.component.video.content.domain.interactor.v2

import com.elriro.component.profile.author_lite.domain.AuthorLiteData
import com.elriro.component.video.content.domain.params.VideoData
import com.elriro.component.video.content.domain.params.VideoItem
import com.elriro.component.video.content.domain.params.VideoParams
import com.elriro.component.video.rate.domain.params.RatingClickType
import com.elriro.component.video.rate.domain.params.RatingEnum

interface IChangeVideosInteractor {
    suspend fun setVideos(
        list: List<VideoItem>,
        videoMethod: VideoParams,
        position: Int
    )

    suspend fun setVideos(
        list: List<VideoItem>,
        videoMethod: VideoParams
    )

    suspend fun setVideos(list: List<VideoItem>)

    suspend fun removeAllAds()

    suspend fun includePremiumPromo(position: Int)

    suspend fun setMethod(videoMethod: VideoParams)

    suspend fun setRequestMethod(videoParams: VideoParams)

    fun insertVideo(
        videoItem: VideoItem,
        position: Int
    ): Int

    suspend fun insertVideo(
        videoId: String,
        position: Int
    )

    /**
     * Has an empty default body, so on an implementation that does not override it this call does
     * nothing.
     */
    suspend fun requestNewVideos(position: Int) = Unit

    val videos: List<VideoItem>

    suspend fun changeCommentCount(videoId: String, commentCount: Long)

    val currentVideoParam: VideoParams?

    suspend fun blockUserVideos(userId: Long)

    /**
     * The rating outcome reaches the caller through the event callback, not through a return
     * value.
     */
    suspend fun changeRating(
        data: VideoData,
        playTime: Long,
        ratingClickType: RatingClickType,
        event: (RatingEnum) -> Unit
    )

    suspend fun onFollowingsChanged(list: List<AuthorLiteData>)
}
