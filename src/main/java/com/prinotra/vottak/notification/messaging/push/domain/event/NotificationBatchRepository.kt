/*
 * Sends the given BatchData from the push code, as a suspending call.
 */
package com.prinotra.vottak.notification.messaging.push.domain.event

import com.prinotra.vottak.common.batch.domain.data.BatchData

interface NotificationBatchRepository {
    suspend fun sendBatch(batchData: BatchData)
}
