package com.elriro.feed.domain.repository

import com.elriro.navigator.collection.CollectionPageScreenData

/** The collections that the discover tab lists, each as its page opens. */
interface DiscoveryFeedRepository {
    /** Throws when the server can't be reached. */
    suspend fun getCollections(): List<CollectionPageScreenData>
}
