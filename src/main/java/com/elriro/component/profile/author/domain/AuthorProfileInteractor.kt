/*
 * Keeps a single cached author profile in a replaying shared flow and keeps it current as the
 * author, their videos and their follow state change. loadAuthor fetches a profile for a new
 * username, publishes it, then sets up paging and loads the first video page. Video page updates
 * and followings changes arrive on flows collected from init and are merged into the cached
 * profile under a mutex. Load failures go out as strings on a separate non-replaying flow, and
 * callers report visible positions so that further pages load near the end of the list.
 */
package com.elriro.component.profile.author.domain

import com.prinotra.vottak.core.coroutine.lastValue
import com.prinotra.vottak.user.settings.repository.get.UserSettingsRepository
import com.elriro.component.followings.domain.FollowingsInteractor
import com.elriro.component.profile.author.domain.model.AuthorProfileData
import com.elriro.component.profile.author.domain.param.AuthorProfileParams
import com.elriro.component.profile.author_lite.domain.AuthorLiteData
import com.elriro.component.video.content.domain.interactor.LoadVideosInteractor
import com.elriro.component.video.content.domain.interactor.changeFollowingStatus
import com.elriro.component.video.content.domain.params.PagingVideos
import com.elriro.component.video.content.domain.params.VideoParams
import com.elriro.core.paging.models.PagingParams
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Passed as recordsPerPage, so each page requests this many videos.
 */
private const val VIDEOS_COUNT_TO_SCROLL = 100
/**
 * Distance from the end of the loaded list at which the next page is requested.
 */
private const val VIDEOS_COUNT_TO_LOAD = 30

class AuthorProfileInteractor @Inject constructor(
    private val authorProfileRepository: AuthorProfileRepository,
    private val userSettingsRepository: UserSettingsRepository,
    private val loadVideosInteractor: LoadVideosInteractor,
    private val dispatcher: CoroutineDispatcher,
    private val followingsInteractor: FollowingsInteractor
) {

    /**
     * replay = 1 keeps the latest profile, which the other methods read back as the current cached
     * value through lastValue.
     */
    private val _authorProfileFlow: MutableSharedFlow<AuthorProfileData> =
        MutableSharedFlow(replay = 1)
    val authorProfileFlow = _authorProfileFlow.asSharedFlow()

    /**
     * Has no replay or buffer, so an error emitted while nobody collects is dropped.
     */
    private val _errorsFlow: MutableSharedFlow<String> = MutableSharedFlow()
    val errorsFlow = _errorsFlow.asSharedFlow()

    // Serialises the read-and-replace updates of the cached profile.
    private val profileMutex = Mutex()

    init {
        // Both collectors run as child coroutines on the injected dispatcher, independent of any
        // caller's scope.
        CoroutineScope(dispatcher).launch {
            launch {
                followingsInteractor.followingsFlow.collect {
                    onFollowingsChanged(it)
                }
            }
            launch {
                loadVideosInteractor.videosUpdateFlow.collect { pagingVideos ->
                    profileMutex.withLock { when (pagingVideos.loadingStatus) {
                        // While a page is loading, only the status changes and the videos already
                        // shown are kept.
                        PagingVideos.LoadingStatus.LOADING -> {
                            // If no profile has been published yet, the update is ignored.
                            _authorProfileFlow.lastValue()?.let {
                                _authorProfileFlow.emit(
                                    it.copy(
                                        pagingVideos = it.pagingVideos.changeLoadingStatus(
                                            pagingVideos.loadingStatus
                                        )
                                    )
                                )
                            }
                        }

                        // A successful page is appended to the cached list rather than replacing
                        // it; other statuses fall to the empty branch and change nothing.
                        PagingVideos.LoadingStatus.SUCCESS -> {
                            _authorProfileFlow.lastValue()?.let {
                                _authorProfileFlow.emit(
                                    it.copy(pagingVideos = it.pagingVideos.appendVideos(pagingVideos))
                                )
                            }
                        }

                        else -> {

                        }
                    } }
                }
            }
        }
    }

    suspend fun loadAuthor(
        authorUsername: String?,
        onLoading: () -> Unit,
        onAlreadyReady: (AuthorProfileData) -> Unit
    ) {
        // When nothing is cached, this is null, so a null username matches and neither callback
        // runs.
        val currentUsername = _authorProfileFlow.lastValue()?.username
        when (authorUsername) {
            null,
            currentUsername -> {
                _authorProfileFlow.lastValue()?.let { onAlreadyReady(it) }
            }

            else -> {
                onLoading()
                // The request needs both the client id and the author username.
                val userUuid = userSettingsRepository.getClientId()
                val result = authorProfileRepository.requestAuthorProfile(
                    AuthorProfileParams(
                        userUuid = userUuid,
                        authorUsername = authorUsername
                    )
                )
                when (result) {
                    AuthorProfileResult.Error -> _errorsFlow.emit("Error")
                    is AuthorProfileResult.Success -> {
                        // Published before the videos load so the LOADING and SUCCESS updates
                        // collected in init have a profile to merge into.
                        _authorProfileFlow.emit(result.authorProfileData)
                        loadVideos(authorUsername)
                    }
                }
            }
        }
    }

    suspend fun onVideoItemVisible(position: Int) {
        loadNextVideosIfNeeded(position)
    }

    suspend fun changeFollowingStatus(
        authorLiteData: AuthorLiteData,
        onError: (AuthorLiteData) -> Unit
    ) {
        followingsInteractor.changeFollowingStatus(
            author = authorLiteData,
            onSuccess = {},
            onError = onError
        )
    }

    private suspend fun loadVideos(authorUsername: String) {
        loadVideosInteractor.setupVideoParams(
            param = VideoParams.ProfileVideos(
                username = authorUsername,
                pagination = PagingParams.Manually(
                    recordsPerPage = VIDEOS_COUNT_TO_SCROLL
                )
            )
        )

        // The always-true condition forces the first page regardless of position.
        loadVideosInteractor.loadVideos { true }
    }

    // Loads the next page once the visible item is within the last VIDEOS_COUNT_TO_LOAD videos
    private suspend fun loadNextVideosIfNeeded(position: Int) {
        // With 100 videos loaded, position 70 passes (70 >= 70) and position 69 does not. With no
        // profile the threshold is -30, so any non-negative position passes.
        loadVideosInteractor.loadVideos { position >= (_authorProfileFlow.lastValue()?.pagingVideos?.videos?.size ?: 0) - VIDEOS_COUNT_TO_LOAD }
    }

    private suspend fun onFollowingsChanged(followingChanged: Set<AuthorLiteData>?) {
        val mainProfile = _authorProfileFlow.lastValue() ?: return
        // Only a change to the author currently shown is applied; a null set or one without that
        // id does nothing.
        followingChanged?.firstOrNull { it.id == mainProfile.id }?.let {
            onFollowStatusChanged(it)
        }
    }

    /**
     * Subscribers move by one: 10 becomes 11 on follow and 9 on unfollow, and 0 stays 0 on
     * unfollow. Video items for which changeFollowingStatus returns null are dropped from the
     * list.
     */
    private suspend fun onFollowStatusChanged(authorLiteData: AuthorLiteData) = profileMutex.withLock {
        val mainProfile = _authorProfileFlow.lastValue() ?: return@withLock
        _authorProfileFlow.emit(
            mainProfile.copy(
                pagingVideos = mainProfile.pagingVideos.copy(
                    videos = mainProfile.pagingVideos.videos.mapNotNull { videoItem ->
                        videoItem.changeFollowingStatus(authorLiteData.following)
                    }
                ),
                subscribers =
                if (authorLiteData.following) mainProfile.subscribers.inc()
                else mainProfile.subscribers.dec().coerceAtLeast(0),
                isFollowing = authorLiteData.following
            )
        )
    }
}
