/*
 * Intercepts each OkHttp call, lets DebugInfoInteractor run and time the chain, and saves a debug
 * network record with pretty-printed request and response bodies. Any status other than 200 also
 * queues an api_error batch entry on a new coroutine on the injected dispatcher. Request bodies
 * from video-edit, edit-profile or analytics paths are replaced with a placeholder in that entry.
 */
package com.prinotra.vottak.common.network.interceptors.result

import com.prinotra.vottak.common.batch.domain.BatchEventRepository
import com.prinotra.vottak.common.batch.domain.data.BatchData
import com.prinotra.vottak.common.network.toPrettyFormatJson
import com.elriro.debug.domain.DebugInfoInteractor
import com.elriro.debug.domain.data.DebugInfoParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.RequestBody
import java.io.IOException
import java.net.HttpURLConnection
import javax.inject.Inject

class RequestInterceptor @Inject constructor(
    private val batchEventRepository: BatchEventRepository,
    private val debugInfoInteractor: DebugInfoInteractor,
    private val dispatcher: CoroutineDispatcher
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val (response, spentTime, startTime) = debugInfoInteractor.processChain(chain)

        // peekBody copies the body without consuming it, so the caller can still read the returned
        // response.
        val responseBody = response
            .peekBody(Long.MAX_VALUE)
            .string()
        val requestBody = bodyToString(request.body)

        debugInfoInteractor.saveEvent(
            DebugInfoParams.Network(
                isSuccess = response.isSuccessful,
                responseCode = response.code,
                spentTime = spentTime,
                startTimeMillis = startTime,
                url = request.url.toString(),
                request = requestBody.toPrettyFormatJson(),
                responseBody = responseBody.toPrettyFormatJson(),
                title = "response code: ${response.code}",
                timeMillis = System.currentTimeMillis()
            )
        )

        // Only an exact 200 skips the batch entry; other 2xx codes such as 201 still record an
        // api_error.
        if (response.code == HttpURLConnection.HTTP_OK) {
            return response
        }

        val urlPathSegments = request.url.pathSegments
        // Matching is on whole path segments, so /api/video-edit/1 matches but /api/video-editor
        // does not.
        val isOmitBody = urlPathSegments.contains("video-edit")
                || urlPathSegments.contains("edit-profile")
                || urlPathSegments.contains("analytics")

        val requestString = if (isOmitBody) {
            "request_omitted_too_long"
        } else {
            requestBody
        }

        // The response is returned without waiting for this insert.
        CoroutineScope(dispatcher).launch {
            val batchData = BatchData(
                timeMillis = System.currentTimeMillis(),
                name = "api_error",
                subName = response.code.toString(),
                url = request.url.toString(),
                response = arrayListOf(responseBody),
                request = arrayListOf(requestString)
            )
            batchEventRepository.insertBatch(batchData)
        }

        return response
    }

    /**
     * Writes the body into an okio buffer and decodes it as UTF-8; a null body or an IOException
     * yields a fixed marker string instead.
     */
    private fun bodyToString(request: RequestBody?): String {
        return try {
            val buffer = okio.Buffer()
            if (request != null)
                request.writeTo(buffer) else return "request body is null"
            buffer.readUtf8()
        } catch (e: IOException) {
            "error serialize request body"
        }
    }
}
