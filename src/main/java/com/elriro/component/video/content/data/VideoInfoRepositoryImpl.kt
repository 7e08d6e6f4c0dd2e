/*
 * Fetches the info for one video by file name and returns it as a load result instead of throwing.
 * The caller's params supply only the file name. On each call the client id is read from user
 * settings, combined with the file name into a request, sent through the info API and converted by
 * the video mapper, all on the injected dispatcher.
 */
package com.elriro.component.video.content.data

import com.prinotra.vottak.user.settings.repository.get.UserSettingsRepository
import com.elriro.component.video.content.data.api.VideoInfoApi
import com.elriro.component.video.content.data.mapper.VideoDataMapper
import com.elriro.component.video.content.data.pojo.request.VideoInfoRequest
import com.elriro.component.video.content.domain.VideoInfoRepository
import com.elriro.component.video.content.domain.params.VideoInfoParams
import com.elriro.component.video.content.domain.params.state.VideoInfoLoadResult
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

@Singleton
class VideoInfoRepositoryImpl @Inject constructor(
    private val videoInfoApi: VideoInfoApi,
    private val videoDataMapper: VideoDataMapper,
    private val dispatcher: CoroutineDispatcher,
    private val userSettingsRepository: UserSettingsRepository
) : VideoInfoRepository {

    override suspend fun getVideoInfo(videoInfoParams: VideoInfoParams): VideoInfoLoadResult =
        withContext(dispatcher) {
            try {
                val clientId = userSettingsRepository.getClientId()
                val params = VideoInfoRequest(clientId = clientId, fileName = videoInfoParams.fileName)
                val apiResponse = videoInfoApi.getVideoInfo(params)
                val data = videoDataMapper.map(apiResponse)

                VideoInfoLoadResult.Success(data)
            } catch (e: Exception) {
                VideoInfoLoadResult.Error(e)
            }
        }
}
