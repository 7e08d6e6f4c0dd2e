/*
 * Builds paged video item flows for a collection page. Videos come from a Pager whose factory
 * takes a fresh VideoPagingSource from the provider, seeds it with the collection param and stores
 * it. Streams are fetched in one call and wrapped as a single static page. lastVideoParams reads
 * from the most recently created source.
 */
package com.elriro.collection_page.data

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.elriro.collection_page.ui.CollectionPageManager
import com.elriro.component.streaming.domain.interactor.common.StreamsInteractor
import com.elriro.component.video.content.domain.params.VideoItem
import com.elriro.component.video.content.domain.params.VideoParams
import com.elriro.component.video.content.ui.paging.adapter.page.VideoPagingSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject
import javax.inject.Provider

class CollectionPageManagerImpl @Inject constructor(
    private val videoPagingSourceProvider: Provider<VideoPagingSource>,
    private val streamsInteractor: StreamsInteractor
) : CollectionPageManager {

    // The source the pager made last: each load or refresh takes a new one, as paging requires.
    private var videoPagingSource: VideoPagingSource? = null

    /**
     * Pages hold 8 items, and the first load is keyed by the collection param itself.
     */
    override fun loadCollectionPageVideos(
        param: VideoParams.Collection
    ): Flow<PagingData<VideoItem>> = Pager(
        config = PagingConfig(
            pageSize = 8
        ),
        initialKey = param,
        pagingSourceFactory = {
            videoPagingSourceProvider.get().also { it.firstVideoParam = param; videoPagingSource = it }
        }
    ).flow

    override suspend fun loadCollectionPageStreams(
        collectionId: Long
    ): Flow<PagingData<VideoItem>> = flow {
        // All streams load at once and are emitted as one page, so no further pages follow.
        val dataList = streamsInteractor.getStreamsByCollectionId(collectionId)
        val results = buildList {
            dataList.forEach {
                add(VideoItem.Stream(it))
            }
        }

        emit(PagingData.from(results))
    }

    /**
     * Stays null until collecting the video flow has made the pager create a source.
     */
    override val lastVideoParams: VideoParams? get() = videoPagingSource?.lastVideoParam

}
