/*
 * Network helpers: a file size formatter, a Gson parse that yields null on any failure, and a JSON
 * pretty-printer that falls back to the raw text.
 */
package com.prinotra.vottak.common.network

import com.google.gson.Gson
import org.json.JSONObject
import kotlin.math.log2
import kotlin.math.pow

val Long.formatAsFileSize: String
    get() {
        val value = (if (this != 0L) this.toDouble() else 1.0)
        // Index is the power of 1024: 1536 bytes gives log2 of about 10.58 and index 1, printed as
        // 1.5 KB; zero is treated as 1 so log2 stays defined.
        val index = (log2(value) / 10.toDouble()).toInt()

        return String.format(
            "%." + (if (index != 0) if (index != 1) 2 else 1 else 0).toString() + "f " +
                    arrayOf("", "K", "M", "G", "T", "P", "E", "Z", "Y")[index] + "B",
            this / 2.0.pow((10 * index).toDouble())
        )
    }

inline fun <reified T : Any> String.fromJsonSafety(): T? {
    return try {
        Gson().fromJson(this, T::class.java)
    } catch (e: Exception) {
        null
    }
}

fun String?.toPrettyFormatJson(): String {
    return try {
        JSONObject(this ?: "").toString(4)
    } catch (e: Exception) {
        this ?: ""
    }
}
