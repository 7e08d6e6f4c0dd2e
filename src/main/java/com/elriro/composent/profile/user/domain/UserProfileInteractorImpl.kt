/*
 * Keeps one cached user profile in a replayed shared flow and keeps it current from both user
 * actions and other interactors' flows. getUserProfile loads the profile once the user is
 * authorized, configures the two video loaders and publishes the result. Later changes read the
 * last cached value, copy it and emit the copy, mostly through safeUpdateProfile on a
 * single-threaded dispatcher. Emitting null marks the profile as outdated, so the next
 * getUserProfile fetches it again. Local list edits go through applyPagingVideo, paged loads go
 * through updatePagingVideo, and canLoadVideos decides when to request another page.
 */
package com.elriro.composent.profile.user.domain

import com.prinotra.vottak.core.coroutine.lastValue
import com.prinotra.vottak.user.settings.repository.get.UserSettingsRepository
import com.prinotra.vottak.user.settings.repository.save.UserSettingsRepositoryChange
import com.elriro.component.followings.domain.FollowingsInteractor
import com.elriro.component.paywall.domain.PaywallInteractor
import com.elriro.component.video.content.domain.VideoInfoRepository
import com.elriro.component.video.content.domain.interactor.LoadVideosInteractor
import com.elriro.component.video.content.domain.params.PagingVideos
import com.elriro.component.video.content.domain.params.VideoData
import com.elriro.component.video.content.domain.params.VideoInfoParams
import com.elriro.component.video.content.domain.params.VideoItem
import com.elriro.component.video.content.domain.params.VideoParams
import com.elriro.component.video.content.domain.params.state.VideoInfoLoadResult
import com.elriro.composent.profile.user.domain.data.DeleteUserVideoResult
import com.elriro.composent.profile.user.domain.data.ProfileRecoveryResult
import com.elriro.composent.profile.user.domain.data.UserProfileResult
import com.elriro.composent.profile.user.domain.data.model.SettingsData
import com.elriro.composent.profile.user.domain.data.model.UserProfileData
import com.elriro.core.paging.models.PagingParams
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Injected as a singleton, so every caller shares one cached profile and one set of collectors
 * started in init.
 */
@Singleton
internal class UserProfileInteractorImpl @Inject constructor(
    private val userProfileRepository: UserProfileRepository,
    private val videoInfoRepository: VideoInfoRepository,
    private val userSettingsRepository: UserSettingsRepository,
    private val userSettingsRepositoryChange: UserSettingsRepositoryChange,
    private val dispatcherIO: CoroutineDispatcher,
    private val followingsInteractor: FollowingsInteractor,
    private val paywallInteractor: PaywallInteractor,
    private val favoriteVideosInteractor: LoadVideosInteractor,
    private val uploadedVideosInteractor: LoadVideosInteractor,
) : UserProfileInteractor {

    /**
     * replay = 1 keeps the latest profile readable through lastValue; DROP_OLDEST lets emit return
     * at once with the value in place, so the next read sees it. An emitted null marks the profile
     * as outdated.
     */
    private val _userProfileFlow =
        MutableSharedFlow<UserProfileData?>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * A view of the IO dispatcher that runs at most one task at a time; both the init collectors
     * and safeUpdateProfile run on it, so their read-copy-emit steps run one at a time.
     */
    private val profileDispatcher = dispatcherIO.limitedParallelism(1)

    init {
        // One collector runs at a time: each reads the cached profile and emits its change, so two
        // at once would each emit over the other's change.
        CoroutineScope(profileDispatcher).launch {
            // These collectors emit directly rather than through safeUpdateProfile because they
            // already run on profileDispatcher.
            launch {
                paywallInteractor.paywallStatus.collect { hasSubscription ->
                    if (hasSubscription.isPremium) {
                        // Only a premium status is applied. A later non-premium status never sets
                        // hasPremium back to false.
                        premiumActivated()
                    }
                }
            }

            launch {
                // A page update that arrives while no profile is cached is dropped; otherwise it
                // is merged into the cached uploaded list according to its loading status.
                uploadedVideosInteractor.videosUpdateFlow.collect { uploadedVideos ->
                    val userProfileData = _userProfileFlow.lastValue() ?: return@collect
                    val pagingVideos = userProfileData.uploadedVideos

                    updatePagingVideo(uploadedVideos, pagingVideos) { updatedUploadedVideos ->
                        _userProfileFlow.emit(
                            userProfileData.copy(uploadedVideos = updatedUploadedVideos)
                        )
                    }
                }
            }

            launch {
                favoriteVideosInteractor.videosUpdateFlow.collect { favoriteVideos ->
                    val userProfileData = _userProfileFlow.lastValue() ?: return@collect
                    val pagingVideos = userProfileData.favoriteVideos

                    updatePagingVideo(favoriteVideos, pagingVideos) { updatedFavoriteVideos ->
                        _userProfileFlow.emit(
                            userProfileData.copy(favoriteVideos = updatedFavoriteVideos)
                        )
                    }
                }
            }

            launch {
                // A null followings value is skipped; a non-null one replaces following.authors as
                // a whole rather than merging into it.
                followingsInteractor.followingsFlow.collect { followings ->
                    followings ?: return@collect
                    val userProfileData = _userProfileFlow.lastValue() ?: return@collect

                    _userProfileFlow.emit(
                        userProfileData.copy(
                            following = userProfileData.following
                                .copy(authors = followings.toList())
                        )
                    )
                }
            }
        }
    }

    override val userProfileFlow: SharedFlow<UserProfileData?> =
        _userProfileFlow.asSharedFlow()

    /**
     * No replay and no buffer: emit waits for current subscribers, and a message emitted while
     * nobody collects is lost.
     */
    private val _errorsFlow = MutableSharedFlow<String>()

    override val errorsFlow = _errorsFlow.asSharedFlow()

    /**
     * Returns null when the user is not authorized, without touching the cache. A cached profile
     * is returned without a request. On Error it reports "error" and returns null, leaving the
     * cache as it was.
     */
    override suspend fun getUserProfile(): UserProfileData? {
        if (!userSettingsRepository.isAuthorized()) return null

        _userProfileFlow.lastValue()
            ?.let { return@getUserProfile it }

        val profileResult = userProfileRepository
            .requestUserProfile()

        return when (profileResult) {
            is UserProfileResult.Error -> {
                _errorsFlow.emit("error")
                null
            }

            is UserProfileResult.Success -> {
                // The loaders get this user's params before the profile is published, so observers
                // that react to the profile find the loaders already set up.
                initVideoInteractor(profileResult)
                _userProfileFlow.emit(profileResult.userProfileData)
                profileResult.userProfileData
            }
        }
    }

    /**
     * Both loaders share manual paging at 100 records per page; only the uploaded list is tied to
     * the username.
     */
    private suspend fun initVideoInteractor(success: UserProfileResult.Success) {
        val pagingParams = PagingParams
            .Manually(recordsPerPage = 100)

        val videoParams = VideoParams
            .ProfileVideos(
                username = success.userProfileData.username,
                pagination = pagingParams,
            )
        uploadedVideosInteractor.setupVideoParams(videoParams)

        val favoriteVideos = VideoParams.Favorite(pagingParams)
        favoriteVideosInteractor.setupVideoParams(favoriteVideos)
    }

    override suspend fun onUploadVideoVisible(position: Int) {
        // The check is passed as a lambda, so it reads the cached list at the moment loadVideos
        // evaluates it, not at call time.
        uploadedVideosInteractor.loadVideos {
            canLoadVideos(
                pagingVideos = _userProfileFlow.lastValue()?.uploadedVideos,
                position = position,
            )
        }
    }

    override suspend fun onFavoriteVideoVisible(position: Int) {
        favoriteVideosInteractor.loadVideos {
            canLoadVideos(
                pagingVideos = _userProfileFlow.lastValue()?.favoriteVideos,
                position = position,
            )
        }
    }

    override suspend fun logoutUser() {
        // The cache is cleared first, so observers see null before the settings, followings and
        // paywall logouts run.
        onUserDataOutdated()
        userSettingsRepositoryChange.logout()
        followingsInteractor.logout()
        paywallInteractor.logoutUser()
    }

    override suspend fun onUserDataOutdated() {
        _userProfileFlow.emit(null)
    }

    override suspend fun onVideoLiked(videoData: VideoData) {
        // Toggles the favorite. If the liked video arrives with rating 1, every favorite with its
        // videoId is removed. Otherwise it is put first with rating 1. For example, a video with
        // id 7 and rating 0 becomes item 0 of favorites.
        safeUpdateProfile { userProfileData ->
            val pagingVideos = userProfileData.favoriteVideos
            val updatedFavoriteVideos = applyPagingVideo(pagingVideos) { videos ->
                if (videoData.rating == 1) {
                    videos.removeAll { it.videoId == videoData.videoId }
                } else {
                    videos.add(0, videoData.copy(rating = 1))
                }
            }
            userProfileData.copy(favoriteVideos = updatedFavoriteVideos)
        }
    }

    override suspend fun onVideoUploaded(fileName: String?) {
        // Without a file name the upload cannot be looked up, so the whole profile is marked
        // outdated instead.
        fileName ?: run {
            _userProfileFlow.emit(null)
            return
        }

        val result = videoInfoRepository.getVideoInfo(
            videoInfoParams = VideoInfoParams(fileName)
        )

        if (result is VideoInfoLoadResult.Error) {
            _userProfileFlow.emit(null)
            return
        }
        // A result that is neither Error nor Success leaves the cache unchanged.
        if (result !is VideoInfoLoadResult.Success) return

        // The new video goes to the top of the uploaded list; if its id is already present,
        // applyPagingVideo collapses the duplicates.
        safeUpdateProfile { userProfileData ->
            val uploadedVideos = applyPagingVideo(userProfileData.uploadedVideos) { videos ->
                videos.add(0, result.videoData)
            }
            userProfileData.copy(uploadedVideos = uploadedVideos)
        }
    }

    override suspend fun recoverDeletedProfile(onSuccess: () -> Unit) {
        // An Error result is ignored. On Success, willBeDeleted is cleared and onSuccess runs even
        // when no profile is cached and the update is skipped.
        when (userProfileRepository.recoverDeletedProfile()) {
            is ProfileRecoveryResult.Success -> {
                safeUpdateProfile {
                    it.copy(willBeDeleted = "")
                }
                onSuccess()
            }

            is ProfileRecoveryResult.Error -> Unit
        }
    }

    override suspend fun onBioUpdated(bio: String) {
        safeUpdateProfile { userProfileData ->
            userProfileData.copy(profileDescription = bio)
        }
    }

    override suspend fun onUsernameChanged(username: String) {
        safeUpdateProfile { userProfileData ->
            userProfileData.copy(username = username)
        }
    }

    override suspend fun onNameChanged(name: String) {
        safeUpdateProfile { userProfileData ->
            userProfileData.copy(name = name)
        }
    }

    override suspend fun deleteUserVideo(videoData: VideoData) {
        val result = userProfileRepository
            .deleteUserVideo(videoData.videoId)

        // Any result other than Success returns here, so the cache changes only after the server
        // confirms the deletion.
        if (result is DeleteUserVideoResult.Error || result != DeleteUserVideoResult.Success) return

        safeUpdateProfile { userProfileData ->
            val uploadedVideos = applyPagingVideo(userProfileData.uploadedVideos) { videos ->
                videos.removeAll { it.videoId == videoData.videoId }
            }
            userProfileData.copy(uploadedVideos = uploadedVideos)
        }
    }

    override suspend fun onUserSettingsChanged(settingsData: SettingsData) {
        safeUpdateProfile { userProfileData ->
            userProfileData.copy(settings = settingsData)
        }
    }

    private suspend fun premiumActivated() {
        safeUpdateProfile { userProfileData ->
            userProfileData.copy(hasPremium = true)
        }
    }

    /**
     * Does nothing when no profile is cached, so updates made before loading or after logout are
     * dropped. crossinline is needed because action is called inside the withContext lambda.
     */
    private suspend inline fun safeUpdateProfile(
        crossinline action: (UserProfileData) -> UserProfileData,
    ) {
        withContext(profileDispatcher) {
            _userProfileFlow.lastValue()
                ?.let { action(it) }
                ?.also { _userProfileFlow.emit(it) }
        }
    }

    private fun applyPagingVideo(
        pagingVideos: PagingVideos,
        action: (MutableList<VideoData>) -> Unit,
    ): PagingVideos {
        // Items whose toVideoData returns null are dropped from the rebuilt list.
        val videos = pagingVideos.videos.mapNotNull { videoItem ->
            videoItem.toVideoData()
        }

        // associateBy collapses duplicate videoIds to one entry. That entry keeps the position of
        // the first occurrence and holds the last occurrence's data. Each entry is rewrapped as
        // VideoItem.Video with null as the second argument, and the other PagingVideos fields are
        // kept by copy.
        val updatedVideos = videos.toMutableList()
            .apply(action)
            .associateBy { videoData -> videoData.videoId }
            .values
            .map { videoData -> VideoItem.Video(videoData, null) }

        return pagingVideos
            .copy(videos = updatedVideos)
    }

    private inline fun updatePagingVideo(
        newPagingVideos: PagingVideos,
        currentPagingVideos: PagingVideos,
        onPagingVideoUpdated: (PagingVideos) -> Unit,
    ) {
        // LOADING only copies the status onto the current list, and SUCCESS appends the new page
        // to it. Any other status emits nothing.
        when (newPagingVideos.loadingStatus) {
            PagingVideos.LoadingStatus.LOADING -> currentPagingVideos
                .changeLoadingStatus(newPagingVideos.loadingStatus)
                .also(onPagingVideoUpdated)

            PagingVideos.LoadingStatus.SUCCESS -> currentPagingVideos
                .appendVideos(newPagingVideos)
                .also(onPagingVideoUpdated)

            else -> Unit
        }
    }

    // Loading starts once the visible position is within 30 items of the list end
    private fun canLoadVideos(
        pagingVideos: PagingVideos?,
        position: Int,
    ): Boolean {
        // With 100 cached videos the border is 70, so position 70 loads and 69 does not. With no
        // profile, or fewer than 30 videos, the border is at most 0, so any non-negative position
        // loads.
        val borderPosition = (pagingVideos?.videos?.size ?: 0) - 30
        return position >= borderPosition
    }
}
