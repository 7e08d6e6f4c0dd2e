/*
 * Input side of the debug log: only network calls and named info events can be saved, each
 * carrying its own timestamps.
 */
package com.elriro.debug.domain.data

/**
 * A record handed to DebugInfoInteractor.saveEvent.
 */
sealed class DebugInfoParams {
    data class Network(
        val isSuccess: Boolean,
        val responseCode: Int,
        val spentTime: Long,
        val startTimeMillis: Long,
        val url: String,
        val request: String,
        val responseBody: String,
        val title: String,
        val timeMillis: Long,
    ) : DebugInfoParams()

    data class Info(
        val name: String,
        val body: String,
        val createdAt: Long,
    ) : DebugInfoParams()
}
