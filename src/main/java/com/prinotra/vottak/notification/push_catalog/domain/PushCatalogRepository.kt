package com.prinotra.vottak.notification.push_catalog.domain

import com.prinotra.vottak.notification.push_catalog.domain.data.params.PushCatalogParams
import kotlinx.coroutines.flow.Flow

interface PushCatalogRepository {
    /** Emits once when the server has answered; emits nothing when the request fails. */
    fun requestPushCatalog(params: PushCatalogParams): Flow<Unit>
}
