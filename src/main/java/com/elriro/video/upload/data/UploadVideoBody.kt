/*
 * Uploads a local video as a multipart form and turns the outcome into an UploadVideoStatus. It
 * runs as an extension of UploadVideoRepositoryImpl, using that repository's
 * userSettingsRepository for the client id and its uploadVideoApi for the request. The form holds
 * clientId, description, source and the file as the video part. Progress is forwarded to status,
 * and the server's returned file name becomes Success.
 */
package com.elriro.video.upload.data

import com.elriro.video.upload.data.api.ProgressRequestBody
import com.elriro.video.upload.domain.UploadVideoData
import com.elriro.video.upload.domain.UploadVideoStatus
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

internal suspend fun UploadVideoRepositoryImpl.uploadVideoBody(
    uploadVideoData: UploadVideoData,
    status: (Int) -> Unit
): UploadVideoStatus {
    return try {
        // The file is not checked here; asRequestBody reads it only when the body is written, so a
        // missing file fails inside sendVideo and ends as Error.
        val file = File(uploadVideoData.filePath)
        val mediaType = "video/mp4".toMediaTypeOrNull()
        val requestBody = file.asRequestBody(mediaType)
        val requestBodyBuilder = MultipartBody.Builder().apply {
            setType(MultipartBody.FORM)

            addFormDataPart(
                "clientId",
                userSettingsRepository.getClientId()
            )
            addFormDataPart(
                "description",
                uploadVideoData.description
            )
            addFormDataPart(
                "source",
                uploadVideoData.mediaSource
            )
            addFormDataPart(
                name = "video",
                filename = file.name,
                body = requestBody
            )

        }
        // Forwards upload progress to the caller
        val body = ProgressRequestBody(requestBodyBuilder.build(), { progress -> status(progress) })
        // Reports 0 before sending, so the caller sees the upload start before any bytes are
        // written.
        status(0)
        UploadVideoStatus.Success(uploadVideoApi.sendVideo(body).fileName)
    } catch (ex: Exception) {
        // Any exception from building or sending is returned as Error instead of propagating to
        // the caller.
        UploadVideoStatus.Error(ex)
    }
}
