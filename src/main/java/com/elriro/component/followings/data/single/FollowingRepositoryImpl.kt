/*
 * Sends follow and unfollow requests for an author through FollowingApi on the injected
 * dispatcher. Each request is built from the stored client id, the author id and an optional
 * source video id. Any Exception thrown while building or sending the request becomes
 * FollowingResult.Error, so callers get a result value rather than a thrown exception. On success,
 * the result names which action ran.
 */
package com.elriro.component.followings.data.single

import com.prinotra.vottak.user.settings.repository.get.UserSettingsRepository
import com.elriro.component.followings.data.single.pojo.FollowingRequest
import com.elriro.component.followings.data.single.pojo.SourceRequest
import com.elriro.component.followings.domain.single.FollowingRepository
import com.elriro.component.followings.domain.single.params.FollowingParam
import com.elriro.component.followings.domain.single.params.FollowingResult
import com.elriro.component.followings.domain.single.params.FollowingType
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class FollowingRepositoryImpl @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    private val followingApi: FollowingApi,
    private val userSettingsRepository: UserSettingsRepository
) : FollowingRepository {
    override suspend fun follow(followingParam: FollowingParam): FollowingResult =
        withContext(dispatcher) {
            return@withContext try {
                // A SourceRequest is sent only when both sourceParam and its videoId are non-null;
                // otherwise source is null.
                followingApi.follow(
                    FollowingRequest(
                        clientId = userSettingsRepository.getClientId(),
                        authorId = followingParam.authorId,
                        source = followingParam.sourceParam?.videoId?.let { SourceRequest(it) }
                    )
                )

                // Reached only if the API call returns without throwing; FollowingType.FOLLOW
                // tells callers which action succeeded.
                FollowingResult.Success(FollowingType.FOLLOW)
            } catch (e: Exception) {
                FollowingResult.Error
            }
        }

    override suspend fun unFollow(followingParam: FollowingParam): FollowingResult =
        withContext(dispatcher) {
            return@withContext try {
                // Builds the same request shape as follow, except that a null client id goes
                // through orEmpty() before sending.
                followingApi.unfollow(
                    FollowingRequest(
                        clientId = userSettingsRepository.getClientId().orEmpty(),
                        authorId = followingParam.authorId,
                        source = followingParam.sourceParam?.videoId?.let { SourceRequest(it) }
                    )
                )

                FollowingResult.Success(FollowingType.UNFOLLOW)
            } catch (e: Exception) {
                FollowingResult.Error
            }
        }
}
