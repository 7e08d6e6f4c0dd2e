/*
 * Converts collection responses to domain id and title pairs, and reduces a list of them to its
 * ids.
 */
package com.elriro.component.video.content.data.mapper

import com.prinotra.vottak.common.mapper.Mapper
import com.elriro.component.video.content.data.pojo.response.CollectionDataResponse
import com.elriro.component.video.content.domain.params.CollectionData
import javax.inject.Inject

class CollectionDataMapper @Inject constructor() : Mapper<CollectionDataResponse, CollectionData> {
    override fun map(from: CollectionDataResponse): CollectionData {
        return with(from) {
            CollectionData(id, title)
        }
    }

    /**
     * Duplicate ids collapse into one entry, and an empty list yields an empty set.
     */
    fun getIdSet(from: List<CollectionDataResponse>): Set<Long> {
        return from.map { it.id }.toSet()
    }
}
