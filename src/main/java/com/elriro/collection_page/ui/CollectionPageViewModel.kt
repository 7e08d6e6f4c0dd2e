/*
 * Gives the UI one paged flow of a collection's items, either live streams or videos, built by
 * CollectionPageManager and cached in viewModelScope. It also tells StreamsInteractor when a
 * stream item is opened.
 */
package com.elriro.collection_page.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.elriro.component.streaming.domain.interactor.common.StreamsInteractor
import com.elriro.component.video.content.domain.params.VideoItem
import com.elriro.component.video.content.domain.params.VideoParams
import com.elriro.core.paging.models.PagingParams
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@HiltViewModel
class CollectionPageViewModel @Inject constructor(
    private val collectionPageManager: CollectionPageManager,
    private val streamsInteractor: StreamsInteractor
) : ViewModel() {

    // Cached so repeated loads reuse the same paging flow
    private var pagingVideos: Flow<PagingData<VideoItem>>? = null

    /**
     * Once pagingVideos is set, it is returned unchanged, whatever collectionId or
     * isLiveCollection are passed. Only the first call picks the source and builds the flow.
     */
    suspend fun loadVideos(collectionId: Long, isLiveCollection: Boolean) =
        pagingVideos ?: run {
            if (isLiveCollection) {
                collectionPageManager.loadCollectionPageStreams(collectionId)
                    .cachedIn(viewModelScope)
                    .also { pagingVideos = it }
            } else {
                // Non-live collections start paging from a NextPageToken holding null.
                collectionPageManager.loadCollectionPageVideos(
                    VideoParams.Collection(
                        collectionId,
                        PagingParams.NextPageToken(null)
                    )
                )
                    .cachedIn(viewModelScope)
                    .also { pagingVideos = it }
            }
        }

    /**
     * Reads through to the manager on each access and is not cached here.
     */
    val lastVideoParams get() = collectionPageManager.lastVideoParams

    fun onNavigateToStreamCollection(item: VideoItem.Stream) {
        // Runs in viewModelScope, so the call is cancelled if the ViewModel is cleared before it
        // finishes.
        viewModelScope.launch {
            streamsInteractor.onNewStreamShown(item.streamData)
        }
    }

}
