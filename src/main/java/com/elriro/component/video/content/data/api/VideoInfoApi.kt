/*
 * Retrofit interface that fetches one video's details by a suspending POST; a non-2xx answer makes
 * the call throw.
 */
package com.elriro.component.video.content.data.api

import com.elriro.component.video.content.data.pojo.request.VideoInfoRequest
import com.elriro.component.video.content.data.pojo.response.VideoDataResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface VideoInfoApi {

    @POST("app/video/info")
    suspend fun getVideoInfo(
        @Body videoInfoRequest: VideoInfoRequest
    ): VideoDataResponse
}
