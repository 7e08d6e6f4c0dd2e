package com.elriro.auth.data.util

import java.io.IOException
import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * The server's error text: the "message" of a JSON error body, or the body as it came when it is
 * not JSON. Null when there is no body. Reading the body may throw IOException.
 */
@Throws(IOException::class)
fun ResponseBody?.parseError(): String? {
    val text = this?.string() ?: return null
    return runCatching { JSONObject(text).optString("message", text) }.getOrDefault(text)
}
