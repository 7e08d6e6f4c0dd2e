/*
 * Builds the discover tab's collection list on the injected dispatcher by joining the server's
 * collections with the active streams. It fetches collections for the current client ID, then
 * gathers the collection IDs of every active stream.
 */
package com.elriro.discover.feed.data.repository

import com.elriro.component.streaming.domain.repository.StreamingRepository
import com.elriro.discover.feed.data.api.DiscoveryFeedApi
import com.elriro.discover.feed.data.api.DiscoveryFeedRequest
import com.elriro.feed.domain.repository.DiscoveryFeedRepository
import com.elriro.navigator.collection.CollectionPageScreenData
import com.prinotra.vottak.user.settings.repository.get.UserSettingsRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The server's collections; a collection with an active stream comes first once more, as a live
 * collection (its page shows the streams).
 */
internal class DiscoveryFeedRepositoryWithStreamsImpl @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    private val discoveryFeedApi: DiscoveryFeedApi,
    private val streamingRepository: StreamingRepository,
    private val userSettingsRepository: UserSettingsRepository
) : DiscoveryFeedRepository {

    override suspend fun getCollections(): List<CollectionPageScreenData> = withContext(dispatcher) {
        val collections = discoveryFeedApi.getCollections(DiscoveryFeedRequest(userSettingsRepository.getClientId()))
        // A set, so a collection linked to several active streams still appears once in the live
        // part.
        val live = streamingRepository.getStreams().filter { it.isActive() }.flatMap { it.collectionIds }.toSet()
        // Example: collections 1, 2 and 3 with only 2 live give 2 (live), 1, 2, 3; a missing image
        // becomes an empty string.
        collections.filter { it.id in live }.map { CollectionPageScreenData(it.id, it.title, it.image.orEmpty(), isLive = true) } +
            collections.map { CollectionPageScreenData(it.id, it.title, it.image.orEmpty()) }
    }
}
