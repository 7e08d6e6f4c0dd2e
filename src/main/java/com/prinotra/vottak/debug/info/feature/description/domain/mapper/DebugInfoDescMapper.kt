/*
 * Turns one debug record into an ordered list of labelled text rows for its description. The
 * public map picks a builder by the record's subtype, and each private builder fixes which rows
 * appear and in what order. Image and client-failure records end with a status row from getStatus.
 */
package com.prinotra.vottak.debug.info.feature.description.domain.mapper

import com.prinotra.vottak.common.mapper.Mapper
import com.prinotra.vottak.debug.info.feature.description.domain.DebugInfoDescItem
import com.prinotra.vottak.debug.info.feature.description.domain.DebugInfoDescType
import com.elriro.debug.domain.data.DebugInfoData
import javax.inject.Inject

class DebugInfoDescMapper @Inject constructor() : Mapper<DebugInfoData, List<DebugInfoDescItem>> {
    override fun map(from: DebugInfoData): List<DebugInfoDescItem> {
        // The when has no else branch, so adding a DebugInfoData subtype stops this from compiling
        // until a branch is added.
        return when (from) {
            is DebugInfoData.ClientFailure -> parseClientFailure(from)
            is DebugInfoData.Image -> parseImageData(from)
            is DebugInfoData.Info -> parseMetrica(from)
            is DebugInfoData.Network -> parseNetwork(from)
        }
    }

    private fun parseNetwork(from: DebugInfoData.Network): List<DebugInfoDescItem> {
        // Network rows come in a fixed order: code, load time, file size, URL, request, response.
        return listOf(
            DebugInfoDescItem(
                type = DebugInfoDescType.CODE,
                description = from.code.toString()
            ),
            DebugInfoDescItem(
                type = DebugInfoDescType.LOAD_TIME,
                description = "${from.loadTime}ms",
            ),
            DebugInfoDescItem(
                type = DebugInfoDescType.FILE_SIZE,
                description = from.fileSize,
            ),
            DebugInfoDescItem(
                type = DebugInfoDescType.URL,
                description = from.url
            ),
            DebugInfoDescItem(
                type = DebugInfoDescType.REQUEST,
                description = from.request
            ),
            DebugInfoDescItem(
                type = DebugInfoDescType.RESPONSE,
                description = from.response
            )
        )
    }

    /**
     * Info records give two rows: the event name, then the event body.
     */
    private fun parseMetrica(from: DebugInfoData.Info): List<DebugInfoDescItem> {
        return listOf(
            DebugInfoDescItem(
                type = DebugInfoDescType.EVENT_NAME,
                description = from.eventName
            ),
            DebugInfoDescItem(
                type = DebugInfoDescType.EVENT_BODY,
                description = from.eventBody
            )
        )
    }

    private fun parseImageData(from: DebugInfoData.Image): List<DebugInfoDescItem> {
        return listOf(
            DebugInfoDescItem(
                type = DebugInfoDescType.IMAGE,
                description = from.url
            ),
            DebugInfoDescItem(
                type = DebugInfoDescType.URL,
                description = from.url
            ),
            DebugInfoDescItem(
                type = DebugInfoDescType.MESSAGE,
                description = from.statusMessage
            ),
            getStatus(from.isSuccess)
        )
    }

    private fun parseClientFailure(from: DebugInfoData.ClientFailure): List<DebugInfoDescItem> {
        return listOf(
            DebugInfoDescItem(
                type = DebugInfoDescType.URL,
                description = from.url
            ),
            DebugInfoDescItem(
                type = DebugInfoDescType.MESSAGE,
                description = from.exceptionString
            ),
            getStatus(false)
        )
    }

    /**
     * Builds the closing status row: true gives SUCCESS and false gives ERROR.
     */
    private fun getStatus(isSuccess: Boolean): DebugInfoDescItem {
        return if (isSuccess) {
            DebugInfoDescItem(
                type = DebugInfoDescType.STATUS,
                description = "SUCCESS"
            )
        } else {
            DebugInfoDescItem(
                type = DebugInfoDescType.STATUS,
                description = "ERROR"
            )
        }
    }
}
