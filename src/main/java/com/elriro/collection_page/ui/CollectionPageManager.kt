/*
 * Contract for loading a collection's paged items, with videos loaded from collection params and
 * streams by collection id, plus the last video params used.
 */
package com.elriro.collection_page.ui

import androidx.paging.PagingData
import com.elriro.component.video.content.domain.params.VideoItem
import com.elriro.component.video.content.domain.params.VideoParams
import kotlinx.coroutines.flow.Flow

interface CollectionPageManager {

    val lastVideoParams: VideoParams?

    fun loadCollectionPageVideos(param: VideoParams.Collection): Flow<PagingData<VideoItem>>

    suspend fun loadCollectionPageStreams(collectionId: Long): Flow<PagingData<VideoItem>>
}
