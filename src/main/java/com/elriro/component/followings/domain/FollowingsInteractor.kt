package com.elriro.component.followings.domain

import com.elriro.component.followings.domain.single.FollowingRepository
import com.elriro.component.followings.domain.single.params.FollowingParam
import com.elriro.component.followings.domain.single.params.FollowingResult
import com.elriro.component.followings.domain.single.params.FollowingType
import com.elriro.component.profile.author_lite.domain.AuthorLiteData
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Follows and unfollows authors and tells every screen about it: [followingsFlow] holds the
 * authors whose follow status was changed here, each with its current status (null before the
 * first change).
 */
@Singleton
class FollowingsInteractor @Inject constructor(
    private val followingRepository: FollowingRepository
) {
    private val changedAuthors = linkedMapOf<Long, AuthorLiteData>()
    private val _followingsFlow = MutableStateFlow<Set<AuthorLiteData>?>(null)
    val followingsFlow: Flow<Set<AuthorLiteData>?> = _followingsFlow.asStateFlow()

    /** Follows the author when not followed yet, else unfollows. */
    suspend fun changeFollowingStatus(
        author: AuthorLiteData,
        onSuccess: (AuthorLiteData) -> Unit,
        onError: (AuthorLiteData) -> Unit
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
                synchronized(changedAuthors) {
                    changedAuthors[changed.id] = changed
                    _followingsFlow.value = changedAuthors.values.toSet()
                }
                onSuccess(changed)
            }
            FollowingResult.Error -> onError(author)
        }
    }
}
