package com.elriro.component.followings.domain

import com.elriro.component.followings.domain.list.FollowingListRepository
import com.elriro.component.followings.domain.list.params.FollowingListResult
import com.elriro.component.followings.domain.single.FollowingRepository
import com.elriro.component.followings.domain.single.params.FollowingParam
import com.elriro.component.followings.domain.single.params.FollowingResult
import com.elriro.component.followings.domain.single.params.FollowingType
import com.elriro.component.profile.author_lite.domain.AuthorLiteData
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Follows and unfollows authors, and tells every screen which authors changed: each successful
 * change is emitted as the changed author with its new [AuthorLiteData.following]; null after
 * logout.
 */
@Singleton
class FollowingsInteractor @Inject constructor(
    private val followingListRepository: FollowingListRepository,
    private val followingRepository: FollowingRepository,
) {

    private val _followingsFlow = MutableSharedFlow<Set<AuthorLiteData>?>(extraBufferCapacity = 16)
    val followingsFlow: SharedFlow<Set<AuthorLiteData>?> = _followingsFlow.asSharedFlow()

    /** The authors the user follows; null when they could not be loaded. */
    suspend fun getFollowings(): List<AuthorLiteData>? =
        when (val result = followingListRepository.getFollowings()) {
            is FollowingListResult.Success -> result.authors
            is FollowingListResult.Error -> null
        }

    /** Follows an author who is not followed, and unfollows one who is. */
    suspend fun changeFollowingStatus(
        author: AuthorLiteData,
        onSuccess: (AuthorLiteData) -> Unit,
        onError: (AuthorLiteData) -> Unit,
    ) {
        val param = FollowingParam(authorId = author.id)
        val result = if (author.following) {
            followingRepository.unFollow(param)
        } else {
            followingRepository.follow(param)
        }
        when (result) {
            is FollowingResult.Success -> {
                val changed = author.copy(following = result.type == FollowingType.FOLLOW)
                _followingsFlow.emit(setOf(changed))
                onSuccess(changed)
            }

            FollowingResult.Error -> onError(author)
        }
    }

    suspend fun logout() {
        _followingsFlow.emit(null)
    }
}
