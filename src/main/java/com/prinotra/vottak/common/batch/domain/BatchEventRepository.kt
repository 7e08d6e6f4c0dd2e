package com.prinotra.vottak.common.batch.domain

import com.prinotra.vottak.common.batch.domain.data.BatchData

/**
 * The local queue of analytics events that BatchService uploads.
 */
interface BatchEventRepository {
    suspend fun insertBatch(batchData: BatchData)

    suspend fun getAllEvents(): List<BatchData>

    /** Drops events that the server has taken. */
    suspend fun removeEvents(events: List<BatchData>)
}
