package com.elriro.video.upload.data.api

import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface UploadVideoApi {

    /** A multipart form: clientId, description, source and the video file. */
    @POST("app/video/upload")
    suspend fun sendVideo(@Body body: RequestBody): UploadVideoResponse
}

data class UploadVideoResponse(val fileName: String)
