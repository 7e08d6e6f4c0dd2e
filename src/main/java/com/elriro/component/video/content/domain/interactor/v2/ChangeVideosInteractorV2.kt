/*
 * Holds an in-memory, ordered feed of video items and applies edits to it (ratings, comment
 * counts, premium promos, follow status, blocking, ad removal, inserts), firing listUpdatedEvent
 * after changes. Pages arrive from loadVideosInteractor: the init block collects its update flow
 * on the IO dispatcher, appends successful pages and asks for a reload from position 0 on error
 * statuses. setVideos and setRequestMethod replace the whole list and the request params. The list
 * recorded by the last setVideos call is used once to drop duplicates from the next loaded page.
 * Most edits locate an item by id, rebuild it and store the result at the same index, keeping the
 * order.
 */
package com.elriro.component.video.content.domain.interactor.v2

import com.elriro.component.profile.author_lite.domain.AuthorLiteData
import com.elriro.component.video.content.domain.VideoInfoRepository
import com.elriro.component.video.content.domain.interactor.LoadVideosInteractor
import com.elriro.component.video.content.domain.interactor.VideoItemListUtil
import com.elriro.component.video.content.domain.interactor.changeCommentCount
import com.elriro.component.video.content.domain.interactor.changeFollowingStatus
import com.elriro.component.video.content.domain.interactor.changeRating
import com.elriro.component.video.content.domain.interactor.includePremiumPromo
import com.elriro.component.video.content.domain.interactor.include.PremiumPromosIncludeInteractor
import com.elriro.component.video.content.domain.params.PagingVideos
import com.elriro.component.video.content.domain.params.VideoData
import com.elriro.component.video.content.domain.params.VideoInfoParams
import com.elriro.component.video.content.domain.params.VideoItem
import com.elriro.component.video.content.domain.params.VideoParams
import com.elriro.component.video.content.domain.params.state.VideoInfoLoadResult
import com.elriro.component.video.rate.domain.RatingInteractor
import com.elriro.component.video.rate.domain.params.RatingClickType
import com.elriro.component.video.rate.domain.params.RatingEnum
import com.elriro.core.connection.toRepeatableNetFlow
import com.elriro.core.connection.domain.NetConnection
import com.prinotra.vottak.core.coroutine.MainDispatcher

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChangeVideosInteractorV2 @Inject constructor(
    private val videoInfoRepository: VideoInfoRepository,
    private val videoItemListUtil: VideoItemListUtil,
    private val dispatcherComputation: CoroutineDispatcher,
    @MainDispatcher private val dispatcherMain: CoroutineDispatcher,
    private val dispatcherIO: CoroutineDispatcher,
    private val ratingInteractor: RatingInteractor,
    private val premiumPromosIncludeInteractor: PremiumPromosIncludeInteractor,
    private val loadVideosInteractor: LoadVideosInteractor,
    private val netConnection: NetConnection
) : IChangeVideosInteractor {

    /**
     * Called after each change on the dispatcher of the change that caused it: IO for loaded
     * pages, the computation dispatcher for rating, comment, promo, block and follow edits, and
     * the caller's context otherwise.
     */
    var listUpdatedEvent: (() -> Unit)? = null

    private var tryCount: Int = 0

    /**
     * Live backing list shared by every method here; outside readers should use videos, which
     * returns a copy.
     */
    val allVideos: MutableList<VideoItem> = mutableListOf()

    /**
     * Holds the list given to setVideos until the next successful page is added; addNewItems then
     * empties it, so its ids filter only one page.
     */
    private var lastSetVideos: List<VideoItem> = emptyList()

    init {
        // The scope is never cancelled here, so collection lasts as long as the flow keeps
        // emitting.
        CoroutineScope(dispatcherIO).launch {
            loadVideosInteractor
                .videosUpdateFlow
                .toRepeatableNetFlow(
                    netConnection = netConnection,
                    filterError = { it.loadingStatus == PagingVideos.LoadingStatus.ERROR },
                    errorAction = { requestNewVideos(position = 0) }
                )
                .collect { videos ->
                    if (videos.loadingStatus == PagingVideos.LoadingStatus.SUCCESS) {
                        // Only SUCCESS emissions change the list; ERROR emissions go to
                        // errorAction, which requests new videos from position 0.
                        addNewItems(videos.videos)
                        listUpdatedEvent?.invoke()
                    }
                }
        }
    }

    override suspend fun requestNewVideos(position: Int) {
        loadVideos(position)
    }

    override suspend fun changeRating(
        videoData: VideoData,
        playTime: Long,
        ratingClickType: RatingClickType,
        event: (RatingEnum) -> Unit
    ): Unit = withContext(dispatcherComputation) {
        // An index of -1 means the id is not in the list, and the method returns without sending a
        // rating.
        val index = videoItemListUtil.findIndexOfVideoItem(allVideos, videoData.videoId)
        if (index == -1) return@withContext
        val detached = allVideos[index]
        // The rating is sent before the local item is rebuilt, so if changeRating on the item
        // returns null the rating was still sent but neither event nor listUpdatedEvent fires.
        val newRating = ratingInteractor.sendRatingChanged(
            videoId = videoData.videoId,
            currentRating = videoData.rating,
            playTimeMs = playTime,
            type = ratingClickType
        )
        val replace = detached.changeRating(newRating) ?: return@withContext
        allVideos[index] = replace
        // The caller's callback gets the new rating on the main dispatcher, while listUpdatedEvent
        // below runs back on the computation dispatcher.
        withContext(dispatcherMain) {
            event(newRating)
        }
        listUpdatedEvent?.invoke()
    }

    override suspend fun changeCommentCount(
        videoId: String,
        count: Long
    ): Unit = withContext(dispatcherComputation) {
        val index = videoItemListUtil.findIndexOfVideoItem(allVideos, videoId)
        if (index == -1) return@withContext
        val detached = allVideos[index]
        val replace = detached.changeCommentCount(count) ?: return@withContext
        allVideos[index] = replace
        listUpdatedEvent?.invoke()
    }

    override suspend fun includePremiumPromo(position: Int) = withContext(dispatcherComputation) {
        if (premiumPromosIncludeInteractor.canIncludePromo) {
            // The promo slot is shifted by the include interactor's offset; with offset 3 and
            // position 5 the promo goes into item 8, and an index past the end skips the insert.
            val index = premiumPromosIncludeInteractor.offset + position
            val detached = allVideos.getOrNull(index) ?: return@withContext
            val replace = detached.includePremiumPromo() ?: return@withContext
            allVideos[index] = replace
            premiumPromosIncludeInteractor.onPromoIncluded()
            listUpdatedEvent?.invoke()
        }

        // Runs whether or not a promo was included, and checks the item at the raw position, not
        // the offset one, to report a promo that is now on screen.
        val alreadyShown = (allVideos.getOrNull(position)?.toVideoData()?.premiumPromo ?: false)
        if (alreadyShown) {
            premiumPromosIncludeInteractor.onPromoShown(position)
        }
    }

    override suspend fun setVideos(
        list: List<VideoItem>,
        method: VideoParams,
        position: Int
    ) {
        // The position argument is not used; this behaves like the two-argument overload.
        return setVideos(list, method)
    }

    override suspend fun setVideos(
        list: List<VideoItem>,
        method: VideoParams
    ) {
        setMethod(method)
        setVideos(list)
    }

    override suspend fun setVideos(list: List<VideoItem>) {
        // Recorded before the list is replaced so that the next loaded page can skip ids already
        // given here.
        lastSetVideos = list
        allVideos.clear()
        allVideos.addAll(list)
        listUpdatedEvent?.invoke()
    }

    override suspend fun setMethod(method: VideoParams) {
        loadVideosInteractor.setupVideoParams(method)
    }

    override suspend fun blockUserVideos(userId: Long): Unit = withContext(dispatcherComputation) {
        // The result of blockUser replaces the whole contents, so any filtering or changes it
        // makes take effect in one step.
        val blockedVideos = videoItemListUtil.blockUser(allVideos, userId)
        allVideos.clear()
        allVideos.addAll(blockedVideos)
        listUpdatedEvent?.invoke()
    }

    override suspend fun setRequestMethod(videoParams: VideoParams) {
        // Empties the list and lastSetVideos, so the next loaded page is added without
        // deduplication.
        setVideos(list = emptyList(), method = videoParams)
    }

    override fun insertVideo(
        videoItem: VideoItem,
        position: Int
    ): Int {
        // Returns the index where the item ended up; an empty list takes the item at index 0.
        return if (allVideos.isEmpty()) {
            allVideos.add(videoItem)
            allVideos.lastIndex
        } else {
            // Inserts just after the given position: with 5 items, position 2 puts the item at 3
            // and returns 3; position 4 gives index 5, which is not less than 5, so the item is
            // appended and 5 is returned.
            val index = position + 1
            if (index >= allVideos.count()) {
                allVideos.add(videoItem)
                allVideos.lastIndex
            } else {
                allVideos.add(index, videoItem)
                index
            }
        }
    }

    override suspend fun insertVideo(videoId: String, position: Int) {
        val videoParams = VideoInfoParams(fileName = videoId)
        // Only a successful lookup inserts; any other result leaves the list unchanged and reports
        // nothing.
        when (val videoInfoLoadResult = videoInfoRepository.getVideoInfo(videoInfoParams = videoParams)) {
            is VideoInfoLoadResult.Success -> {
                insertVideo(
                    videoItem = VideoItem.Video(videoData = videoInfoLoadResult.videoData, returnParam = null),
                    position = position
                )
            }
            else -> {/*do nothing*/
            }
        }
    }

    /**
     * Returns a copy, so callers may keep it without seeing later edits.
     */
    override val videos: List<VideoItem> get() = allVideos.toList()

    override val currentVideoParam: VideoParams?
        get() = loadVideosInteractor.currentVideoParam()


    override suspend fun onFollowingsChanged(list: List<AuthorLiteData>) {
        list.forEach {
            changeFollowing(it)
        }

        // Fires once after all authors are applied rather than once per author.
        listUpdatedEvent?.invoke()
    }

    private suspend fun changeFollowing(authorLiteData: AuthorLiteData) =
        withContext(dispatcherComputation) {
            // Every video by the author is updated; items for which changeFollowingStatus returns
            // null keep their current value.
            videoItemListUtil.findAllVideosIndexesByUserId(allVideos, authorLiteData.id).forEach {
                val detachedNew = allVideos[it].changeFollowingStatus(authorLiteData.following)
                if (detachedNew != null) {
                    allVideos[it] = detachedNew
                }
            }
        }

    override suspend fun removeAllAds() {
        val filter = allVideos.filter {
            it !is VideoItem.Ads && it !is VideoItem.AdsBanner
        }
        allVideos.clear()
        allVideos.addAll(filter)

        listUpdatedEvent?.invoke()
    }

    private suspend fun loadVideos(
        videoPosition: Int
    ) = coroutineScope {
        loadVideosInteractor.loadVideos(
            canRequestNew = { videoPosition >= allVideos.count() - INSERTION_PERIOD }
        )
    }

    fun addNewItems(items: List<VideoItem>) {
        if (lastSetVideos.isNotEmpty()) {
            // Skip items already present from the last explicitly set list
            val list = lastSetVideos.mapNotNull { it.toVideoData()?.videoId }
            lastSetVideos = emptyList()
            // Items without video data have no id to compare, so they are always kept.
            val filter = items.filter { item ->
                val videoId = item.toVideoData()?.videoId
                videoId == null || videoId !in list
            }
            allVideos.addAll(filter)
        } else {
            allVideos.addAll(items)
        }
    }

    companion object {
        private const val INSERTION_PERIOD = 10
    }
}
