/*
 * Posts the client id to the push catalog endpoint inside a cold flow that runs on the injected
 * dispatcher.
 */
package com.prinotra.vottak.notification.push_catalog.data

import com.prinotra.vottak.notification.push_catalog.data.api.PushCatalogApi
import com.prinotra.vottak.notification.push_catalog.data.api.PushCatalogRequest
import com.prinotra.vottak.notification.push_catalog.domain.PushCatalogRepository
import com.prinotra.vottak.notification.push_catalog.domain.data.params.PushCatalogParams
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class PushCatalogRepositoryImpl @Inject constructor(
    private val pushCatalogApi: PushCatalogApi,
    private val dispatcher: CoroutineDispatcher,
) : PushCatalogRepository {

    /**
     * Each collection sends one request. catch swallows any failure from the call, so a failed
     * request completes the flow without emitting instead of throwing to the collector.
     */
    override fun requestPushCatalog(params: PushCatalogParams): Flow<Unit> = flow {
        emit(pushCatalogApi.requestPushCatalog(PushCatalogRequest(params.clientId)))
    }.catch { }.flowOn(dispatcher)
}
