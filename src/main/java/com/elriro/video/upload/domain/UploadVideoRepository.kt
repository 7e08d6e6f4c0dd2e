package com.elriro.video.upload.domain

interface UploadVideoRepository {

    /** Sends the video; [status] gets the percentage sent. */
    suspend fun uploadVideo(uploadVideoData: UploadVideoData, status: (Int) -> Unit): UploadVideoStatus
}
