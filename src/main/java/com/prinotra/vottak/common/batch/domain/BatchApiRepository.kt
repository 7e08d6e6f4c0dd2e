package com.prinotra.vottak.common.batch.domain

import com.prinotra.vottak.common.batch.domain.data.api.BatchRequestData
import kotlinx.coroutines.flow.Flow

interface BatchApiRepository {
    /** One value: success with the request that the server took, or the failure. */
    fun sendEvent(batchData: BatchRequestData): Flow<Result<*>>
}
