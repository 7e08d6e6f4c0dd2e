/*
 * Keeps the video feed and the index of the shown item, and passes every list change on to
 * ChangeVideosInteractorV2. Changes reach the UI through updateEvent as ListState values. On
 * construction it starts collectors that remove all ads once the paywall reports premium and that
 * pass on non-null followings lists. It also routes the delegate's listUpdatedEvent into a full
 * Update. positionChanged stores the index, then launches several jobs together: reporting a shown
 * stream, loading ads and the premium promo, including streams and requesting more videos. It also
 * notifies the FTUE interactor. Each setVideos variant and setMethod ends by calling
 * positionChanged.
 */
package com.elriro.component.video.content.domain.interactor.v2

import com.prinotra.vottak.ftue.domain.FTUEVideoInteractor
import com.elriro.component.followings.domain.FollowingsInteractor
import com.elriro.component.paywall.domain.PaywallInteractor
import com.elriro.component.profile.author_lite.domain.AuthorLiteData
import com.elriro.component.streaming.domain.interactor.common.StreamsInteractor
import com.elriro.component.video.content.domain.interactor.include.AdsIncludeInteractor
import com.elriro.component.video.content.domain.interactor.include.StreamsIncludeInteractor
import com.elriro.component.video.content.domain.params.VideoData
import com.elriro.component.video.content.domain.params.VideoItem
import com.elriro.component.video.content.domain.params.VideoParams
import com.elriro.component.video.content.domain.params.state.ListState
import com.elriro.component.video.rate.domain.params.RatingClickType
import com.elriro.component.video.rate.domain.params.RatingEnum
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class VideoInteractorV2 @Inject constructor(
    private val changeVideosInteractorV2: ChangeVideosInteractorV2,
    private val adsIncludeInteractor: AdsIncludeInteractor,
    private val ftueVideoInteractor: FTUEVideoInteractor,
    private val paywallInteractor: PaywallInteractor,
    private val dispatcher: CoroutineDispatcher,
    private val followingsInteractor: FollowingsInteractor,
    private val streamsIncludeInteractor: StreamsIncludeInteractor,
    private val streamsInteractor: StreamsInteractor,
) : IVideoInteractorV2 {

    /**
     * Index into allVideos of the current item. Only positionChanged assigns it, and the
     * list-replacing methods reset it through that call.
     */
    override var videoPosition = 0
        private set

    /**
     * Single listener for list changes. While it is null, every ListState built here is dropped.
     */
    override var updateEvent: ((ListState) -> Unit)? = null

    /**
     * positionChanged reads this at call time. When it is false, neither ad loading nor premium
     * promo inclusion is launched.
     */
    override var isIncludeAd = true

    init {
        // Drop ads once the user turns premium and keep the list in sync with followings.
        CoroutineScope(dispatcher).launch {
            // Each collector gets its own child launch, because collect suspends until its flow
            // ends and a second collect in the same coroutine would never start.
            launch {
                paywallInteractor.paywallStatus.collect {
                    if (it.isPremium) {
                        changeVideosInteractorV2.removeAllAds()
                    }
                }
            }
            launch {
                followingsInteractor.followingsFlow.collect {
                    // Null emissions are skipped, and a non-null value is turned into a List with
                    // toList before it is handed on.
                    if (it != null) {
                        onFollowingsChanged(it.toList())
                    }
                }
            }

        }
       // Set in init, so any list change the delegate reports afterwards is sent to the UI as a
       // full Update of videos.
       changeVideosInteractorV2.listUpdatedEvent = {
            updateEvent?.invoke(
                ListState.Update(videos)
            )
        }
    }



    override val videos: List<VideoItem>
        get() = changeVideosInteractorV2.videos


    override val currentVideoParam: VideoParams?
        get() = changeVideosInteractorV2.currentVideoParam

    /**
     * getOrNull gives null when the index is out of range, for example videoPosition 5 on a
     * three-item list.
     */
    override val currentVideoItem: VideoItem?
        get() = changeVideosInteractorV2.allVideos.getOrNull(videoPosition)

    override fun getVideoItemByPosition(position: Int): VideoItem? {
        return changeVideosInteractorV2.allVideos.getOrNull(position)
    }

    override fun insertVideo(
        videoItem: VideoItem
    ) {
        // Inserts at the current position and then sends InsertPush with the index the delegate
        // returned, not a full Update.
        insertVideo(
            videoItem = videoItem,
            position = videoPosition
        ).let {
            updateEvent?.invoke(
                ListState.InsertPush(
                    videos = videos,
                    position = it

                )
            )
        }
    }

    /**
     * Returns the delegate's insertion index and fires no updateEvent, so callers of this overload
     * must notify the UI themselves.
     */
    override fun insertVideo(videoItem: VideoItem, position: Int): Int {
        return changeVideosInteractorV2.insertVideo(
            videoItem = videoItem,
            position = position
        )
    }


    override suspend fun insertVideo(
        videoId: String,
        position: Int
    ) {
        // The id-based insert suspends in the delegate, and a full Update follows once it returns.
        changeVideosInteractorV2.insertVideo(
            videoId = videoId,
            position = position,
        )
        updateEvent?.invoke(
            ListState.Update(videos)
        )
    }


    override suspend fun changeRating(
        videoData: VideoData,
        playTime: Long,
        ratingClickType: RatingClickType,
        event: (RatingEnum) -> Unit
    ) {
        changeVideosInteractorV2.changeRating(
            videoData = videoData,
            playTime = playTime,
            ratingClickType = ratingClickType,
            event = event
        )
    }

    override suspend fun changeCommentCount(videoId: String, count: Long) {
        changeVideosInteractorV2.changeCommentCount(
            videoId = videoId,
            count = count,
        )
    }

    override suspend fun includePremiumPromo(position: Int) {
        changeVideosInteractorV2.includePremiumPromo(position)
    }

    override suspend fun setVideos(
        list: List<VideoItem>,
        method: VideoParams,
        position: Int
    ) {
        changeVideosInteractorV2.setVideos(
            list = list,
            method = method,
            position = position
        )
        // Runs the position side effects for the given start index. The shorter overloads and
        // setMethod always use 0.
        positionChanged(position = position)
    }

    override suspend fun setVideos(
        list: List<VideoItem>,
        method: VideoParams
    ) {
        changeVideosInteractorV2.setVideos(
            list = list,
            method = method,
        )
        positionChanged(position = 0)
    }

    override suspend fun setVideos(list: List<VideoItem>) {
        changeVideosInteractorV2.setVideos(
            list = list
        )
        positionChanged(position = 0)
    }

    override suspend fun setMethod(
        method: VideoParams
    ) {
        changeVideosInteractorV2.setMethod(
            method = method
        )
        positionChanged(position = 0)
    }

    override suspend fun blockUserVideos(userId: Long) {
        changeVideosInteractorV2.blockUserVideos(
            userId = userId
        )
    }

    override suspend fun setRequestMethod(videoParams: VideoParams) {
        changeVideosInteractorV2.setRequestMethod(
            videoParams = videoParams
        )
    }

    override suspend fun onFollowingsChanged(list: List<AuthorLiteData>) {
        changeVideosInteractorV2.onFollowingsChanged(list = list)
    }

    override suspend fun removeAllAds() {
        changeVideosInteractorV2.removeAllAds()
    }

    override suspend fun changeFollowingStatus(
        authorLiteData: AuthorLiteData,
        onError: (AuthorLiteData) -> Unit
    ) {
       // Only failures are passed back, through onError. The success callback does nothing.
       followingsInteractor.changeFollowingStatus(
            author = authorLiteData,
            onSuccess = {
            },
            onError = onError
       )
    }

    override suspend fun positionChanged(position: Int) {
        // coroutineScope makes this call suspend until every launched child finishes. A failure in
        // one child cancels the others.
        coroutineScope {

            // Assigned before any child is launched, so children that read videoPosition see the
            // new value.
            videoPosition = position

            // onNewStreamShown is called only when the item at this position is a VideoItem.Stream
            // with non-null streamData.
            launch {
                (getVideoItemByPosition(position = position) as? VideoItem.Stream)
                    ?.streamData
                    ?.let {
                        streamsInteractor.onNewStreamShown(it)
                    }
            }

            if (isIncludeAd) {
                launch {
                    adsIncludeInteractor
                        .tryLoadAd(position = position) {
                            // Uses videoPosition as it is when the callback runs, which can differ
                            // from the position argument if positionChanged was called again in
                            // the meantime.
                            adsIncludeInteractor.includeAd(
                                position = videoPosition,
                                list = changeVideosInteractorV2.allVideos
                            )
                            updateEvent?.invoke(
                                ListState.Update(videos)
                            )
                        }
                }
                launch {
                    includePremiumPromo(position)
                }
            }

            launch {
                // Gets the full allVideos list and the current position. The UI hears of a change
                // only through onSuccess.
                streamsIncludeInteractor
                    .tryIncludeStream(
                        videos = changeVideosInteractorV2.allVideos,
                        currentPosition = videoPosition,
                        onSuccess = {
                            updateEvent?.invoke(
                                ListState.Update(videos)
                            )
                        }
                    )
            }

            launch {
                // Runs alongside the other children, so a fetch of more videos does not wait for
                // ads or streams.
                changeVideosInteractorV2.requestNewVideos(position = position)
            }

            // Runs directly in the scope body, so the FTUE notification does not wait for the
            // launched children, although positionChanged still returns only after they all
            // complete.
            ftueVideoInteractor.onPositionChanged(position = position)
        }
    }
}
