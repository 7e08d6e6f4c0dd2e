/*
 * Hands one paid-impression record to the batch queue.
 */
package com.prinotra.vottak.ads.domain.events.batch

interface AdBatchRepository {
    fun sendAdBatch(adBatchData: AdBatchData)
}
