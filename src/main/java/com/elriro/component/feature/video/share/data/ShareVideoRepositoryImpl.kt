/*
 * Fetches a video's share link on the injected dispatcher, sending the client id from user
 * settings together with the video's id. Whenever no usable link comes back, the caller still gets
 * the video's own address wrapped in an Error result. Either way there is always a link to share.
 * getDefaultLink is used only to build that fallback.
 */
package com.elriro.component.feature.video.share.data

import com.elriro.component.feature.video.share.domain.ShareVideoRepository
import com.elriro.component.feature.video.share.domain.data.VideoLink
import com.elriro.component.feature.video.share.domain.data.VideoLinkParam
import com.elriro.component.feature.video.share.domain.data.VideoLinkResult
import com.prinotra.vottak.user.settings.repository.get.UserSettingsRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ShareVideoRepositoryImpl @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    private val shareVideoApi: ShareVideoApi,
    private val userSettingsRepository: UserSettingsRepository
) : ShareVideoRepository {

    override fun getDefaultLink(param: VideoLinkParam): String = param.videoLink

    /**
     * Any exception thrown by the client-id lookup or by the request is turned into an Error
     * result here rather than rethrown.
     */
    override suspend fun getVideoLink(param: VideoLinkParam): VideoLinkResult = withContext(dispatcher) {
        try {
            val link = shareVideoApi.getVideoLink(
                VideoLinkRequest(userSettingsRepository.getClientId(), param.videoId)
            ).link
            // Null and empty links are both treated as missing. For example, a response of
            // {"link": ""} yields Error(VideoLink(param.videoLink)).
            if (link.isNullOrEmpty()) VideoLinkResult.Error(VideoLink(getDefaultLink(param)))
            else VideoLinkResult.Success(VideoLink(link))
        } catch (e: Exception) {
            VideoLinkResult.Error(VideoLink(getDefaultLink(param)))
        }
    }
}
