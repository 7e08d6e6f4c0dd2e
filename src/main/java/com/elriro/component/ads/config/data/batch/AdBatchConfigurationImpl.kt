/*
 * Stores an ad-configuration failure as a batch event: the exception message and the configuration
 * become JSON, kept with a timestamp and the app's status and count. The insert runs on a
 * coroutine of the injected dispatcher, so the caller returns at once.
 */
package com.elriro.component.ads.config.data.batch

import com.elriro.component.ads.config.domain.batch.AdBatchConfiguration
import com.elriro.component.ads.config.domain.batch.AdConfigurationErrorBatch
import com.google.gson.Gson
import com.prinotra.vottak.common.batch.domain.BatchEventRepository
import com.prinotra.vottak.common.batch.domain.data.BatchData
import com.prinotra.vottak.common.batch.domain.data.BatchEventType
import com.prinotra.vottak.common.network.profiling.ui.AppStatusInfo
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AdBatchConfigurationImpl @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    private val batchEventRepository: BatchEventRepository,
    private val appStatusInfo: AppStatusInfo,
) : AdBatchConfiguration {

    override fun sendAdConfigurationError(adConfigurationErrorBatch: AdConfigurationErrorBatch) {
        val data = mapOf(
            "exception" to adConfigurationErrorBatch.exception.message,
            "configuration" to adConfigurationErrorBatch.configuration,
        )
        // A fresh scope per call; the insert runs after this method has returned.
        CoroutineScope(dispatcher).launch {
            // The timestamp, appStatus and appCount are read when the coroutine runs, not when the
            // error was reported.
            batchEventRepository.insertBatch(
                BatchData(
                    type = BatchEventType.AD_CONFIGURATION_ERROR_V2.identifier,
                    timestamp = System.currentTimeMillis(),
                    data = Gson().toJson(data),
                    appStatus = appStatusInfo.appStatus.status,
                    appCount = appStatusInfo.appCount.toString()
                )
            )
        }
    }
}
