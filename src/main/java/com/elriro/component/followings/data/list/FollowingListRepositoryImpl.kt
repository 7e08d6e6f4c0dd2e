/*
 * Loads the current user's followers or followings. Each method switches to the injected
 * dispatcher and sends a FollowingListRequest with the client id from user settings. It maps each
 * non-null entry of the response data with AuthorLiteMapper and returns the list as Success. Any
 * Exception thrown while building the request, calling the API or mapping becomes an Error result
 * and does not propagate.
 */
package com.elriro.component.followings.data.list

import com.prinotra.vottak.user.settings.repository.get.UserSettingsRepository
import com.elriro.component.followings.data.list.pojo.FollowingListRequest
import com.elriro.component.followings.domain.list.FollowingListRepository
import com.elriro.component.followings.domain.list.params.FollowingListResult
import com.elriro.component.profile.author_lite.data.AuthorLiteMapper

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class FollowingListRepositoryImpl @Inject constructor(
    private val followingListApi: FollowingListApi,
    private val userSettingsRepository: UserSettingsRepository,
    private val authorLiteMapper: AuthorLiteMapper,
    private val dispatcher: CoroutineDispatcher
) : FollowingListRepository {

    /**
     * withContext moves the request and the mapping onto the injected dispatcher, and the result
     * comes back to the caller's context.
     */
    override suspend fun getFollowers(): FollowingListResult =
        withContext(dispatcher) {
            try {
                // A null client id becomes an empty string, so the request is still sent and is
                // not rejected locally.
                val authors = followingListApi.getFollowers(
                    FollowingListRequest(
                        clientId = userSettingsRepository.getClientId().orEmpty()
                    )
                ).data.mapNotNull { it?.let { authorLiteMapper.map(it) } }
                FollowingListResult.Success(authors)
            } catch (e: Exception) {
                FollowingListResult.Error(e)
            }
        }

    /**
     * Same steps as getFollowers, but it calls the API's getFollowing method.
     */
    override suspend fun getFollowings(): FollowingListResult =
        withContext(dispatcher) {
            try {
                val authors = followingListApi.getFollowing(
                    FollowingListRequest(
                        clientId = userSettingsRepository.getClientId().orEmpty()
                    )
                ).data.mapNotNull { it?.let { authorLiteMapper.map(it) } }
                FollowingListResult.Success(authors)
            } catch (e: Exception) {
                FollowingListResult.Error(e)
            }
        }
}
