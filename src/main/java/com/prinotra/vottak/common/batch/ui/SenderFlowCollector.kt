package com.prinotra.vottak.common.batch.ui

import com.prinotra.vottak.common.batch.domain.data.api.BatchRequestData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles the result of one upload: the events the server took leave the queue; either way the
 * next upload is scheduled.
 */
internal class SenderFlowCollector(private val service: BatchService) : FlowCollector<Result<*>> {

    override suspend fun emit(value: Result<*>) {
        (value.getOrNull() as? BatchRequestData)?.let {
            service.batchEventRepository.removeEvents(it.eventsList)
        }
        service.postHandler()
    }
}
