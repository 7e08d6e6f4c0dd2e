/*
 * Sends a user's rating of a video to the server through RatingApi. It runs on the injected
 * dispatcher and uses the client id from the user settings.
 */
package com.elriro.component.video.rate.data

import com.prinotra.vottak.user.settings.repository.get.UserSettingsRepository
import com.elriro.component.video.rate.data.api.RatingApi
import com.elriro.component.video.rate.data.api.RatingRequest
import com.elriro.component.video.rate.domain.RatingRepository
import com.elriro.component.video.rate.domain.params.RatingEnum
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class RatingRepositoryImpl @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    private val ratingApi: RatingApi,
    private val userSettingsRepository: UserSettingsRepository
) : RatingRepository {

    override suspend fun sendRating(videoId: String, rating: RatingEnum, playTimeMs: Long): Boolean =
        withContext(dispatcher) {
            // Any exception, from the settings lookup or from the request, turns into false
            // instead of propagating, so callers only see success or failure.
            try {
                ratingApi.sendRating(
                    RatingRequest(
                        clientId = userSettingsRepository.getClientId(),
                        fileName = videoId,
                        rating = rating.identifier,
                        playTime = playTimeMs
                    )
                )
                // Reaching this line means the call returned without throwing; the response body
                // is not read.
                true
            } catch (e: Exception) {
                false
            }
        }
}
