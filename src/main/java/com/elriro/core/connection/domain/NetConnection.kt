/*
 * Single shared entry point for connectivity. It registers the repository once, when it is
 * created, and exposes the repository's status flow. It can also suspend the caller until the
 * network is available.
 */
package com.elriro.core.connection.domain

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.takeWhile

@Singleton
class NetConnection @Inject constructor(
    private val netConnectionRepository: NetConnectionRepository
) {

    init {
        netConnectionRepository.register()
    }

    fun getNetUpdateFlow(): Flow<NetConnectionInfo> {
        return netConnectionRepository.netFlow
    }

    suspend fun awaitConnection() {
        // Collection stops at the first AVAILABLE value. If the repository replays a latest
        // AVAILABLE, this returns at once.
        netConnectionRepository.netFlow
            .takeWhile {
                it != NetConnectionInfo.AVAILABLE
            }
            .collect()
    }
}
