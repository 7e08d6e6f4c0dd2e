/*
 * Sends every stored batch event in one request tagged with the client id; with nothing stored, it
 * runs postHandler and cancels the service job instead.
 */
package com.prinotra.vottak.common.batch.ui

import com.prinotra.vottak.common.batch.domain.data.api.BatchRequestData

internal suspend fun BatchService.sendEvents() {
    val events = batchEventRepository.getAllEvents()

    if (events.isEmpty()) {
        postHandler()
        job?.cancel()
        return
    }

    val request = BatchRequestData(
        clientId = userSettingsRepository.getClientId(),
        eventsList = events
    )

    batchApiRepository.sendEvent(request).collect(
        SenderFlowCollector(this)
    )
}
