/*
 * Uploads a video by handing the data and the progress callback unchanged to uploadVideoBody,
 * whose status becomes this call's result; both injected dependencies are public fields.
 */
package com.elriro.video.upload.data

import com.elriro.video.upload.data.api.UploadVideoApi
import com.elriro.video.upload.domain.UploadVideoData
import com.elriro.video.upload.domain.UploadVideoRepository
import com.elriro.video.upload.domain.UploadVideoStatus
import com.prinotra.vottak.user.settings.repository.get.UserSettingsRepository
import javax.inject.Inject

internal class UploadVideoRepositoryImpl @Inject constructor(
    val userSettingsRepository: UserSettingsRepository,
    val uploadVideoApi: UploadVideoApi,
) : UploadVideoRepository {

    /**
     * The progress callback receives percentages while the request body is written.
     */
    override suspend fun uploadVideo(uploadVideoData: UploadVideoData, status: (Int) -> Unit): UploadVideoStatus =
        uploadVideoBody(uploadVideoData, status)
}
