/*
 * Builds a list-screen DebugInfoItem from each DebugInfoData. Each item gets a header with the
 * event time as yyyy-MM-dd HH:mm:ss.SSS, a newline and the subclass's simple name. It also gets a
 * body of newline-joined text and a status of SUCCESS, ERROR or NONE. Only Network items fill the
 * status description; the other three kinds leave it empty.
 */
package com.prinotra.vottak.debug.info.mapper

import com.prinotra.vottak.common.mapper.Mapper
import com.prinotra.vottak.debug.info.feature.list.data.DebugInfoItem
import com.prinotra.vottak.debug.info.feature.list.data.StatusDebugInfo
import com.prinotra.vottak.debug.info.feature.list.data.StatusTypeDebugInfo
import com.elriro.debug.domain.data.DebugInfoData
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class DebugInfoListMapper @Inject constructor() : Mapper<DebugInfoData, DebugInfoItem> {

    override fun map(from: DebugInfoData): DebugInfoItem {
        return getDebugInfo(from)
    }

    private fun getDebugInfo(debugInfoData: DebugInfoData): DebugInfoItem {
        // The when has no else, so it compiles only while these four cases cover every
        // DebugInfoData subtype.
        return when (debugInfoData) {
            is DebugInfoData.Info -> parseInfo(debugInfoData)
            is DebugInfoData.ClientFailure -> parseClientFailure(debugInfoData)
            is DebugInfoData.Network -> parseNetwork(debugInfoData)
            is DebugInfoData.Image -> parseImageData(debugInfoData)
        }
    }

    /**
     * Failures are always marked ERROR. Their body is the URL, a newline, then the full exception
     * text, with no length cut.
     */
    private fun parseClientFailure(debugInfoData: DebugInfoData.ClientFailure): DebugInfoItem {
        return DebugInfoItem(
            id = debugInfoData.id,
            type = getTypeItemInfo(debugInfoData.timeMills, debugInfoData::class.java.simpleName),
            data = StringBuilder()
                .append(debugInfoData.url)
                .append("\n")
                .append(debugInfoData.exceptionString),
            debugInfoItemControl = StatusDebugInfo(
                status = StatusTypeDebugInfo.ERROR,
                description = StringBuilder()
            )
        )
    }

    /**
     * The image URL appears both in the body and as imageUrl. The status follows isSuccess.
     */
    private fun parseImageData(debugInfoData: DebugInfoData.Image): DebugInfoItem {
        return DebugInfoItem(
            id = debugInfoData.id,
            type = getTypeItemInfo(debugInfoData.timeMills, debugInfoData::class.java.simpleName),
            data = StringBuilder()
                .append(debugInfoData.url)
                .append("\n")
                .append(debugInfoData.statusMessage),
            debugInfoItemControl = StatusDebugInfo(
                status = getStatus((debugInfoData.isSuccess)),
                description = StringBuilder()
            ),
            imageUrl = debugInfoData.url
        )
    }

    /**
     * Only the event body is cut, to 255 characters plus an ellipsis. The event name is kept
     * whole.
     */
    private fun parseInfo(debugInfoData: DebugInfoData.Info): DebugInfoItem {
        return DebugInfoItem(
            id = debugInfoData.id,
            type = getTypeItemInfo(debugInfoData.timeMills, debugInfoData::class.java.simpleName),
            data = StringBuilder()
                .append(debugInfoData.eventName)
                .append("\n")
                .append(debugInfoData.eventBody.cutString(255)),
            debugInfoItemControl = StatusDebugInfo(
                status = StatusTypeDebugInfo.NONE,
                description = StringBuilder()
            )
        )
    }

    private fun parseNetwork(debugInfoData: DebugInfoData.Network): DebugInfoItem {
        // The code text, request and response are joined before cutting. A request of 255 or more
        // characters therefore pushes the response out of the preview entirely.
        val data =
            "${debugInfoData.codeString}\n${debugInfoData.request}\n${debugInfoData.response}"
        val urlData = StringBuilder().append(debugInfoData.url)
            .append("\n")
            .append(data.cutString(255))

        // The description starts with an empty line, then gives code, load time in ms and file
        // size, each ending with its own line break.
        return DebugInfoItem(
            id = debugInfoData.id,
            type = getTypeItemInfo(debugInfoData.timeMills, debugInfoData::class.java.simpleName),
            data = urlData,
            debugInfoItemControl = StatusDebugInfo(
                status = getStatus((debugInfoData.isSuccess)),
                description = StringBuilder()
                    .appendLine()
                    .appendLine("code: ${debugInfoData.code}")
                    .appendLine("${debugInfoData.loadTime}ms")
                    .appendLine(debugInfoData.fileSize)
            )
        )
    }

    /**
     * For example, a 300-character string becomes its first 255 characters plus "...", 258
     * characters in all. A string of exactly 255 characters comes back unchanged.
     */
    private fun String.cutString(maxLength: Int): String {
        return if (this.length > maxLength) {
            this.substring(0, maxLength) + "..."
        } else {
            this
        }
    }

    private fun getStatus(isSuccess: Boolean) =
        if (isSuccess) StatusTypeDebugInfo.SUCCESS else StatusTypeDebugInfo.ERROR

    /**
     * A new SimpleDateFormat is made on every call, so no instance of that non-thread-safe class
     * is shared. It formats in the JVM default time zone. For example, timeMills 0 gives
     * 1970-01-01 00:00:00.000 when that zone is UTC.
     */
    private fun getTypeItemInfo(timeMills: Long, className: String): StringBuilder =
        StringBuilder().append(
            SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH
            ).format(Date(timeMills))
        )
            .appendLine()
            .append(className)

}
