/*
 * Each variant carries the stored row id and a time in milliseconds, plus fields for its kind:
 * network calls, image loads, info events and client failures.
 */
package com.elriro.debug.domain.data

/**
 * A stored record as the list and description screens read it.
 */
sealed class DebugInfoData {
    data class Network(
        val id: Long,
        val timeMills: Long,
        val isSuccess: Boolean,
        val code: Int,
        val loadTime: Long,
        val fileSize: String,
        val url: String,
        val description: String,
        val request: String,
        val response: String,
    ) : DebugInfoData() {
        /**
         * Label for the list; for example, code 404 gives "code: 404".
         */
        val codeString: String
            get() = "code: $code"
    }

    data class Image(
        val id: Long,
        val timeMills: Long,
        val url: String,
        val statusMessage: String,
        val isSuccess: Boolean,
    ) : DebugInfoData()

    data class Info(
        val id: Long,
        val timeMills: Long,
        val eventName: String,
        val eventBody: String,
    ) : DebugInfoData()

    data class ClientFailure(
        val id: Long,
        val timeMills: Long,
        val exceptionString: String,
        val url: String,
    ) : DebugInfoData()
}
