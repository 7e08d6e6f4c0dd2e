/*
 * Implements StreamingRepository over StreamingApi. Each call reads the client id from user
 * settings and runs on the injected dispatcher. Network errors are not caught here, so they reach
 * the callers, which catch them.
 */
package com.elriro.component.streaming.di.repository

import com.prinotra.vottak.user.settings.repository.get.UserSettingsRepository
import com.elriro.component.profile.author_lite.data.AuthorLiteMapper
import com.elriro.component.profile.author_lite.data.AuthorLiteResponse
import com.elriro.component.streaming.data.api.StreamShownRequest
import com.elriro.component.streaming.data.api.StreamingApi
import com.elriro.component.streaming.data.api.StreamsRequest
import com.elriro.component.streaming.domain.models.StreamData
import com.elriro.component.streaming.domain.repository.StreamingRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class StreamingRepositoryImpl @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    private val streamingApi: StreamingApi,
    private val authorLiteMapper: AuthorLiteMapper,
    private val userSettingsRepository: UserSettingsRepository
) : StreamingRepository {

    /**
     * Missing fields become empty values: a missing user is mapped from a default
     * AuthorLiteResponse, a null url or frame becomes an empty string, and collection ids become a
     * set, so [3, 3, 7] turns into {3, 7}.
     */
    override suspend fun getStreams(): List<StreamData> = withContext(dispatcher) {
        streamingApi.getStreams(StreamsRequest(userSettingsRepository.getClientId())).map {
            StreamData(
                streamId = it.streamId,
                authorData = authorLiteMapper.map(it.user ?: AuthorLiteResponse()),
                url = it.url.orEmpty(),
                firstFrameUrl = it.firstFrame.orEmpty(),
                viewersCount = it.viewersCount,
                startedAt = it.startedAt,
                duration = it.duration,
                collectionIds = it.collectionIds.orEmpty().toSet()
            )
        }
    }

    /**
     * Expression body: the function's Unit is the result of the API call, so nothing is read back
     * from the response.
     */
    override suspend fun sendStreamShown(streamId: String) = withContext(dispatcher) {
        streamingApi.sendStreamShown(StreamShownRequest(userSettingsRepository.getClientId(), streamId))
    }
}
