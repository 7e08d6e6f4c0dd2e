/*
 * Delivers one push-notification batch record to the batch API or to local storage. sendBatch
 * reads the client id first. Without an id, the record goes straight to batchEventRepository.
 * Otherwise sendEvent wraps it in a single-item BatchRequestData, posts it, and falls back to
 * local storage on failure.
 */
package com.prinotra.vottak.notification.messaging.push.data.event

import com.prinotra.vottak.common.batch.domain.BatchApiRepository
import com.prinotra.vottak.common.batch.domain.BatchEventRepository
import com.prinotra.vottak.common.batch.domain.data.BatchData
import com.prinotra.vottak.common.batch.domain.data.api.BatchRequestData
import com.prinotra.vottak.notification.messaging.push.domain.event.NotificationBatchRepository
import com.prinotra.vottak.user.settings.repository.get.UserSettingsRepository
import javax.inject.Inject

internal class NotificationBatchRepositoryImpl @Inject constructor(
    private val userSettingsRepository: UserSettingsRepository,
    private val batchApiRepository: BatchApiRepository,
    private val batchEventRepository: BatchEventRepository
) : NotificationBatchRepository {
    override suspend fun sendBatch(batchData: BatchData) {
        val clientId = userSettingsRepository.getClientId()
        // An empty client id means no API request is made, so the record is stored locally instead
        // of sent.
        if (clientId.isEmpty()) {
            batchEventRepository.insertBatch(batchData = batchData)
        } else {
            sendEvent(clientId = clientId, batchData = batchData)
        }
    }

    private suspend fun sendEvent(
        clientId: String,
        batchData: BatchData
    ) {
        // The request carries only this one record. Each failed result the flow emits triggers its
        // own insert, while success results store nothing.
        batchApiRepository.sendEvent(batchData = BatchRequestData(clientId, listOf(batchData)))
            .collect { result ->
                // keep the batch locally when it could not be sent
                if (result.isFailure) {
                    batchEventRepository.insertBatch(batchData = batchData)
                }
            }
    }
}
