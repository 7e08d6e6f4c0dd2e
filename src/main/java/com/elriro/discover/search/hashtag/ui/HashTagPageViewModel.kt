/*
 * Builds one paging flow of a hashtag's videos per ViewModel on the first loadVideos call and
 * caches it in viewModelScope. A recreated fragment view therefore resumes the same data instead
 * of refetching it.
 */
package com.elriro.discover.search.hashtag.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.elriro.component.video.content.domain.params.VideoItem
import com.elriro.component.video.content.domain.params.VideoParams
import com.elriro.core.paging.models.PagingParams
import com.elriro.discover.search.hashtag.page.domain.HashTagPageManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

@HiltViewModel
class HashTagPageViewModel @Inject constructor(
    private val hashTagPageManager: HashTagPageManager
) : ViewModel() {

    /**
     * Null until the first loadVideos call. After that it is never replaced, so later calls return
     * this flow even if they pass a different tagId or tagName.
     */
    private var flow: Flow<PagingData<VideoItem>>? = null

    suspend fun loadVideos(tagId: Long, tagName: String): Flow<PagingData<VideoItem>> =
        flow ?: run {
            // Asks for page 1 at 20 records per page, with the single tag id as the tag list.
            // cachedIn lets new collectors receive the latest loaded data.
            flow = hashTagPageManager.loadHashTagPageVideos(
                VideoParams.HashTag(
                    tagName = tagName,
                    hashTags = listOf(tagId),
                    pagination = PagingParams.Manually(page = 1, recordsPerPage = 20)
                )
            ).cachedIn(viewModelScope)
            flow!!
        }

    /**
     * Read from the manager on every access. It is null until the manager has stored params.
     */
    val lastVideoParams: VideoParams?
        get() = hashTagPageManager.lastVideoParam
}
