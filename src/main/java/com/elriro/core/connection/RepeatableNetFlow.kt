package com.elriro.core.connection

import com.elriro.core.connection.domain.NetConnection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/**
 * Passes every value on; after a value that [filterError] calls an error, waits until the
 * network is available and runs [errorAction] (e.g. asks again).
 */
fun <T> Flow<T>.toRepeatableNetFlow(
    netConnection: NetConnection,
    filterError: (T) -> Boolean,
    errorAction: suspend () -> Unit
): Flow<T> = onEach {
    if (filterError(it)) {
        netConnection.awaitConnection()
        errorAction()
    }
}
