/*
 * Loads one page of a video feed for whichever VideoParams variant is asked for. requestVideo
 * reads the client id, load picks the endpoint and request type, and one VideoLoadResult is
 * emitted on the injected dispatcher. Recommendation, collection and category feeds page by a
 * server token and go through tokenPage. Following, hashtag, description, favourite and profile
 * feeds page manually through the paging mappers and go through manuallyPage. The trusted feed
 * arrives as one list with no paging.
 */
package com.elriro.component.video.content.data

import com.prinotra.vottak.user.settings.repository.get.UserSettingsRepository
import com.elriro.component.video.content.data.api.VideoApi
import com.elriro.component.video.content.data.mapper.VideoDataMapper
import com.elriro.component.video.content.data.pojo.request.FavoriteVideoRequest
import com.elriro.component.video.content.data.pojo.request.FollowingRequest
import com.elriro.component.video.content.data.pojo.request.ProfileVideoRequest
import com.elriro.component.video.content.data.pojo.request.RecommendationVideoRequest
import com.elriro.component.video.content.data.pojo.request.TrustedVideoRequest
import com.elriro.component.video.content.data.pojo.request.VideoByCategoryRequest
import com.elriro.component.video.content.data.pojo.request.VideoByCollectionRequest
import com.elriro.component.video.content.data.pojo.request.VideoByDescRequest
import com.elriro.component.video.content.data.pojo.request.VideoByHashTagRequest
import com.elriro.component.video.content.data.pojo.response.VideoDataResponse
import com.elriro.component.video.content.data.pojo.response.VideosResponse
import com.elriro.component.video.content.domain.VideoRepository
import com.elriro.component.video.content.domain.params.VideoItem
import com.elriro.component.video.content.domain.params.VideoParams
import com.elriro.component.video.content.domain.params.state.VideoLoadResult
import com.elriro.core.paging.mapper.ManuallyPagingParamMapper
import com.elriro.core.paging.mapper.ManuallyPagingResponseMapper
import com.elriro.core.paging.models.PagingParams
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Sends each feed's request to its path and gives one page of items with the paging of the
 * answer; a failed request gives Error.
 */
internal class VideoRepositoryImpl @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    private val videoApi: VideoApi,
    private val videoDataMapper: VideoDataMapper,
    private val userSettingsRepository: UserSettingsRepository,
    private val paginationParamMapper: ManuallyPagingParamMapper,
    private val paginationResponseMapper: ManuallyPagingResponseMapper,
) : VideoRepository {

    /**
     * The flow is cold and emits exactly one result: each collection runs the whole request again.
     */
    override fun requestVideo(params: VideoParams): Flow<VideoLoadResult> = flow {
        // Exceptions from the client id lookup, the call or the mapping become Error instead of
        // failing the flow, so collectors only handle result values.
        val result = try {
            load(params, userSettingsRepository.getClientId())
        } catch (e: Exception) {
            VideoLoadResult.Error(e)
        }
        emit(result)
    }.flowOn(dispatcher)

    /**
     * The when covers every VideoParams variant. Token feeds send the incoming page token as is.
     * Manual feeds convert PagingParams into the request form and map the paging in the response
     * back. Trusted videos become TrustedVideo items with NextPageToken(null), the same marker a
     * token feed gets from a response with no token.
     */
    private suspend fun load(params: VideoParams, clientId: String): VideoLoadResult =
        when (params) {
            is VideoParams.Recommendation -> tokenPage(
                videoApi.getRecommendationVideos(
                    RecommendationVideoRequest(clientId, params.pagination.token)
                )
            )
            is VideoParams.Collection -> tokenPage(
                videoApi.getVideosByCollection(
                    VideoByCollectionRequest(clientId, params.collectionId, params.pagination.token)
                )
            )
            is VideoParams.Category -> tokenPage(
                videoApi.getVideosByCategory(
                    VideoByCategoryRequest(clientId, params.categoryId, params.pagination.token)
                )
            )
            is VideoParams.Trusted -> VideoLoadResult.Success(
                videoApi.getTrustedVideos(TrustedVideoRequest(clientId))
                    .map { VideoItem.TrustedVideo(videoDataMapper.map(it)) },
                PagingParams.NextPageToken(null)
            )
            is VideoParams.Following -> videoApi.getFollowingVideos(
                FollowingRequest(clientId, paginationParamMapper.map(params.pagination))
            ).let { manuallyPage(it.videos, null, paginationResponseMapper.map(it.pagination)) }
            is VideoParams.HashTag -> videoApi.getVideoByHashTag(
                VideoByHashTagRequest(clientId, params.hashTags, paginationParamMapper.map(params.pagination))
            ).let { manuallyPage(it.videos, null, paginationResponseMapper.map(it.pagination)) }
            is VideoParams.Description -> videoApi.getVideoByDesc(
                VideoByDescRequest(clientId, params.description, paginationParamMapper.map(params.pagination))
            ).let { manuallyPage(it.videos, null, paginationResponseMapper.map(it.pagination)) }
            is VideoParams.Favorite -> videoApi.getFavoriteVideos(
                FavoriteVideoRequest(clientId, paginationParamMapper.map(params.pagination))
            ).let {
                // Favourite and profile responses carry their own return value, turned into a
                // string and attached to every item; the other manual feeds attach null.
                manuallyPage(it.videos, it.returnParam?.toString(), paginationResponseMapper.map(it.pagination))
            }
            is VideoParams.ProfileVideos -> videoApi.getProfileVideos(
                ProfileVideoRequest(clientId, params.username, paginationParamMapper.map(params.pagination))
            ).let {
                manuallyPage(it.videos, it.returnParam?.toString(), paginationResponseMapper.map(it.pagination))
            }
        }

    /**
     * Every item gets the response's return value, and the response token becomes the next-page
     * token. For example, three videos with token "t2" give three Video items and
     * NextPageToken("t2").
     */
    private suspend fun tokenPage(response: VideosResponse): VideoLoadResult = VideoLoadResult.Success(
        response.videos.map { VideoItem.Video(videoDataMapper.map(it), response.returnParam) },
        PagingParams.NextPageToken(response.token)
    )

    /**
     * Unlike tokenPage, this uses paging already mapped by the caller. An empty videos list still
     * gives a Success, with no items.
     */
    private suspend fun manuallyPage(
        videos: List<VideoDataResponse>,
        returnParam: String?,
        pagination: PagingParams.Manually
    ): VideoLoadResult = VideoLoadResult.Success(
        videos.map { VideoItem.Video(videoDataMapper.map(it), returnParam) },
        pagination
    )
}
