/*
 * Uploads one batch of analytics events on the injected dispatcher and emits exactly one Result
 * for it.
 */
package com.prinotra.vottak.common.batch.data

import com.prinotra.vottak.common.batch.data.api.BatchApi
import com.prinotra.vottak.common.batch.domain.BatchApiRepository
import com.prinotra.vottak.common.batch.domain.data.api.BatchRequestData
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.HttpException

class BatchApiRepositoryImpl @Inject constructor(
    private val batchApi: BatchApi,
    private val dispatcher: CoroutineDispatcher,
) : BatchApiRepository {

    override fun sendEvent(batchData: BatchRequestData): Flow<Result<*>> = flow {
        val result = runCatching {
            val response = batchApi.sendEvents(batchData)
            // A non-2xx answer becomes an HttpException, so runCatching reports it as a failure
            // rather than a success.
            if (!response.isSuccessful) throw HttpException(response)
            // On success the request itself is the value, so the collector knows exactly which
            // events the server took.
            batchData
        }
        emit(result)
    }.flowOn(dispatcher)
}
