/*
 * Holds the accumulated state of a paged video feed: the items loaded so far, a loading status and
 * an end-of-list flag. It is immutable; appendVideos and changeLoadingStatus return copies, so
 * callers must keep the returned value.
 */
package com.elriro.component.video.content.domain.params

data class PagingVideos(
    val videos: List<VideoItem> = emptyList(),
    val loadingStatus: LoadingStatus = LoadingStatus.INITIAL,
    val isEndReached: Boolean = false,
) {

    enum class LoadingStatus {
        INITIAL,
        LOADING,
        SUCCESS,
        ERROR,
    }

    /**
     * Ads and Stream entries are dropped, because toVideoData returns null for them.
     */
    val videoDataList: List<VideoData> get() = videos.mapNotNull {
        it.toVideoData()
    }

    /**
     * A later page load over existing items gives false, so this flags only the first fetch.
     */
    val isInitialLoading: Boolean get() = loadingStatus == LoadingStatus.LOADING && videos.isEmpty()

    /**
     * Adds the new items after the old ones without any duplicate check, and takes the status and
     * end flag from the new page. For example, 10 items plus a page of 5 marked SUCCESS gives 15
     * items marked SUCCESS.
     */
    fun appendVideos(newVideos: PagingVideos): PagingVideos {
        val videos = this.videos.toMutableList().apply {
            addAll(newVideos.videos)
        }
        return copy(
            videos = videos,
            loadingStatus = newVideos.loadingStatus,
            isEndReached = newVideos.isEndReached
        )
    }

    fun changeLoadingStatus(newStatus: LoadingStatus): PagingVideos = copy(
        loadingStatus = newStatus
    )
}
