/*
 * Declares Retrofit POST endpoints that return video feeds and lists, each taking its filter as a
 * JSON body. Response shapes follow the endpoint: the shared get path returns VideosResponse,
 * subscriptions and the two searches return ManuallyVideosResponse, liked and user videos return
 * the V2 variant, and the trusted call returns a bare list. All calls are suspend functions, so
 * Retrofit runs them as coroutines and throws on an unsuccessful response.
 */
package com.elriro.component.video.content.data.api

import com.elriro.component.video.content.data.pojo.request.FavoriteVideoRequest
import com.elriro.component.video.content.data.pojo.request.FollowingRequest
import com.elriro.component.video.content.data.pojo.request.ProfileVideoRequest
import com.elriro.component.video.content.data.pojo.request.RecommendationVideoRequest
import com.elriro.component.video.content.data.pojo.request.TrustedVideoRequest
import com.elriro.component.video.content.data.pojo.request.VideoByCategoryRequest
import com.elriro.component.video.content.data.pojo.request.VideoByCollectionRequest
import com.elriro.component.video.content.data.pojo.request.VideoByDescRequest
import com.elriro.component.video.content.data.pojo.request.VideoByHashTagRequest
import com.elriro.component.video.content.data.pojo.response.ManuallyVideosResponse
import com.elriro.component.video.content.data.pojo.response.ManuallyVideosResponseV2
import com.elriro.component.video.content.data.pojo.response.VideoDataResponse
import com.elriro.component.video.content.data.pojo.response.VideosResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface VideoApi {

    /**
     * The recommendation, collection and category calls post to this same path and differ only in
     * the body type they send.
     */
    @POST("app/video/get")
    suspend fun getRecommendationVideos(
        @Body videoRecommendationData: RecommendationVideoRequest
    ): VideosResponse

    /**
     * A leading slash makes Retrofit resolve the path from the host root, dropping any path the
     * base URL has. Paths without one are appended to the base URL's full path.
     */
    @POST("/app/video/subscribes")
    suspend fun getFollowingVideos(
        @Body videoFollowingData: FollowingRequest
    ): ManuallyVideosResponse

    @POST("app/video/get")
    suspend fun getVideosByCollection(
        @Body videoByCollectionData: VideoByCollectionRequest
    ): VideosResponse

    @POST("app/video/get")
    suspend fun getVideosByCategory(
        @Body videoByCollectionData: VideoByCategoryRequest
    ): VideosResponse

    @POST("/app/video/search-by-tag")
    suspend fun getVideoByHashTag(
        @Body videoByHashTagData: VideoByHashTagRequest
    ): ManuallyVideosResponse

    @POST("/app/video/search-by-description")
    suspend fun getVideoByDesc(
        @Body videoByDescRequest: VideoByDescRequest
    ): ManuallyVideosResponse

    @POST("app/user/liked-v2")
    suspend fun getFavoriteVideos(
        @Body videoFavoriteData: FavoriteVideoRequest
    ): ManuallyVideosResponseV2

    @POST("/app/user/videos")
    suspend fun getProfileVideos(
        @Body videoProfileData: ProfileVideoRequest
    ): ManuallyVideosResponseV2

    @POST("app/video/trusted")
    suspend fun getTrustedVideos(
        @Body trustedVideoRequest: TrustedVideoRequest
    ): List<VideoDataResponse>

}
