/*
 * Queues a request timing as a batch event without blocking the caller, which matters because
 * interceptors call it on OkHttp threads. The timing's type goes to name, its duration to
 * timeMillis and its code, as text, to data. For example, a 200 reply after 350 ms on
 * /app/ad/vottak becomes name /app/ad/vottak, timeMillis 350 and data "200". The timestamp is the
 * time of queuing.
 */
package com.prinotra.vottak.common.network.profiling.data

import com.prinotra.vottak.common.batch.domain.BatchEventRepository
import com.prinotra.vottak.common.batch.domain.data.BatchData
import com.prinotra.vottak.common.network.profiling.domain.ProfilingData
import com.prinotra.vottak.common.network.profiling.domain.ProfilingRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Timings go to the batch queue as "profiling" events; BatchService uploads them.
 */
class ProfilingRepositoryImpl @Inject constructor(
    private val batchEventRepository: BatchEventRepository,
    private val dispatcher: CoroutineDispatcher,
) : ProfilingRepository {

    override fun sendProfiling(profilingData: ProfilingData) {
        // Each call makes a fresh scope with no parent job, so the insert outlives the caller and
        // nothing waits for it.
        CoroutineScope(dispatcher).launch {
            batchEventRepository.insertBatch(
                BatchData(
                    type = PROFILING,
                    timestamp = System.currentTimeMillis(),
                    name = profilingData.type,
                    timeMillis = profilingData.timeMills,
                    data = profilingData.value.toString(),
                )
            )
        }
    }

    private companion object {
        const val PROFILING = "profiling"
    }
}
