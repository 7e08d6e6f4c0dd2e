/*
 * Wraps an OkHttp request body so that sending it reports progress. The bytes pass through a
 * counting sink on their way to the real one, and after each write the running count becomes a
 * percentage of the wrapped body's length.
 */
package com.elriro.video.upload.data.api

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer

/** Writes [body] as it is, reporting to [onProgress] the percentage of its bytes written so far. */
class ProgressRequestBody(
    private val body: RequestBody,
    private val onProgress: (Int) -> Unit
) : RequestBody() {

    override fun contentType(): MediaType? = body.contentType()

    override fun contentLength(): Long = body.contentLength()

    override fun writeTo(sink: BufferedSink) {
        val total = contentLength()
        var written = 0L
        val counting = object : ForwardingSink(sink) {
            override fun write(source: okio.Buffer, byteCount: Long) {
                super.write(source, byteCount)
                written += byteCount
                // With a total of 200 and writes of 50 bytes, this reports 25, 50, 75 and 100, and
                // integer division truncates. A length of -1 (unknown) or 0 reports nothing.
                if (total > 0) onProgress((written * 100 / total).toInt())
            }
        }.buffer()
        body.writeTo(counting)
        // Flushing pushes bytes still held in the buffer through the counting sink, so the last
        // writes are counted and reach the real sink.
        counting.flush()
    }
}
