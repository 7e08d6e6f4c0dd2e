package com.elriro.core.connection.domain

import kotlinx.coroutines.flow.Flow

/**
 * Source of connectivity status, which register() starts.
 */
interface NetConnectionRepository {

    val netFlow: Flow<NetConnectionInfo>

    fun register()
}
