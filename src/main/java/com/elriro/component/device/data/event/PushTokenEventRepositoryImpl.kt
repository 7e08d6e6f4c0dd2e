/*
 * Writes push-token failures to the batch queue without making the caller wait.
 */
package com.elriro.component.device.data.event

import com.elriro.component.device.domain.event.PushTokenEventRepository
import com.prinotra.vottak.common.batch.domain.BatchEventRepository
import com.prinotra.vottak.common.batch.domain.data.BatchData
import com.prinotra.vottak.common.batch.domain.data.BatchEventType
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** A failed push-token request goes to the batch queue as a pushTokenErrorInfo event. */
class PushTokenEventRepositoryImpl @Inject constructor(
    private val batchEventRepository: BatchEventRepository,
    private val dispatcher: CoroutineDispatcher,
) : PushTokenEventRepository {

    override fun sendPushTokenError(error: Throwable) {
        // Launches in a new CoroutineScope on the injected dispatcher and keeps no Job, so the
        // call returns at once and no caller can cancel the insert.
        CoroutineScope(dispatcher).launch {
            // The timestamp is read when the coroutine runs, and data is error.toString(), the
            // class name plus message, for example "java.io.IOException: timeout".
            batchEventRepository.insertBatch(
                BatchData(
                    type = BatchEventType.PUSH_TOKEN_ERROR.identifier,
                    timestamp = System.currentTimeMillis(),
                    data = error.toString(),
                )
            )
        }
    }
}
