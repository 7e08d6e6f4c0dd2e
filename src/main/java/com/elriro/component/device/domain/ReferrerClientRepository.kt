package com.elriro.component.device.domain

interface ReferrerClientRepository {
    /** The install referrer, read from the store once and then kept. */
    suspend fun getReferrer(): String?
}
