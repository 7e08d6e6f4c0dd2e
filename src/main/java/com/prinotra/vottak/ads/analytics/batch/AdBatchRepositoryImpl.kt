/*
 * Stores ad revenue records in the shared batch event store without blocking the caller.
 * sendAdBatch returns at once, and a coroutine on the injected dispatcher serializes the record to
 * JSON. That coroutine inserts it with the AD batch type, the current time, and the app status and
 * app count.
 */
package com.prinotra.vottak.ads.analytics.batch

import com.google.gson.Gson
import com.prinotra.vottak.ads.domain.events.batch.AdBatchData
import com.prinotra.vottak.ads.domain.events.batch.AdBatchRepository
import com.prinotra.vottak.common.batch.domain.BatchEventRepository
import com.prinotra.vottak.common.batch.domain.data.BatchData
import com.prinotra.vottak.common.batch.domain.data.BatchEventType
import com.prinotra.vottak.common.network.profiling.ui.AppStatusInfo
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AdBatchRepositoryImpl @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    private val batchEventRepository: BatchEventRepository,
    private val appStatusInfo: AppStatusInfo
) : AdBatchRepository {

    override fun sendAdBatch(adBatchData: AdBatchData) {
        // A fresh scope per call has no parent job, so the insert outlives any caller and nothing
        // here cancels or awaits it.
        val scope = CoroutineScope(dispatcher)

        scope.launch {
            // The timestamp and app status are read when the coroutine runs on the dispatcher, not
            // when sendAdBatch was called.
            batchEventRepository.insertBatch(
                BatchData(
                    type = BatchEventType.AD.identifier,
                    timestamp = System.currentTimeMillis(),
                    data = Gson().toJson(adBatchData),
                    appStatus = appStatusInfo.appStatus.status,
                    appCount = appStatusInfo.appCount.toString()
                )
            )
        }
    }
}
