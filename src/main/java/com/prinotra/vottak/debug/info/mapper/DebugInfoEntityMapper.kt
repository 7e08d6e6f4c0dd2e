/*
 * Turns a stored DebugInfoEntity into the DebugInfoData subclass chosen by its debugInfoType
 * column. Each missing nullable column gets a fixed default: -1 for id, code and loadTime, false
 * for isSuccess and an empty string for text fields. timeMills is copied as is.
 */
package com.prinotra.vottak.debug.info.mapper

import com.prinotra.vottak.common.mapper.Mapper
import com.prinotra.vottak.debug.info.main.data.database.data.DebugInfoEntity
import com.elriro.debug.domain.data.DebugInfoData
import com.elriro.debug.domain.data.DebugInfoType
import javax.inject.Inject

class DebugInfoEntityMapper @Inject constructor() :
    Mapper<DebugInfoEntity, DebugInfoData> {

    override fun map(from: DebugInfoEntity): DebugInfoData {

        // This when is returned as a value and has no else, so it compiles only while it has a
        // branch for every DebugInfoType.
        return when (from.debugInfoType) {
            // Network is the only branch that reads code, loadTime, fileSize, request and
            // response. For example, a row with a null code maps to code -1.
            DebugInfoType.NETWORK -> {
                DebugInfoData.Network(
                    id = from.id ?: -1,
                    timeMills = from.timeMills,
                    isSuccess = from.isSuccess ?: false,
                    code = from.code ?: -1,
                    loadTime = from.loadTime ?: -1L,
                    fileSize = from.fileSize ?: "",
                    url = from.url ?: "",
                    description = from.description ?: "",
                    request = from.request ?: "",
                    response = from.response ?: ""
                )
            }

            // Image has no status column of its own and takes its status message from description.
            DebugInfoType.IMAGE -> {
                DebugInfoData.Image(
                    id = from.id ?: -1L,
                    timeMills = from.timeMills,
                    url = from.url ?: "",
                    statusMessage = from.description ?: "",
                    isSuccess = from.isSuccess ?: false
                )
            }

            // Y_METRICA and INFO rows produce the same Info object, so later code cannot tell them
            // apart. title becomes the event name and description the body.
            DebugInfoType.Y_METRICA -> {
                DebugInfoData.Info(
                    id = from.id ?: -1L,
                    timeMills = from.timeMills,
                    eventName = from.title ?: "",
                    eventBody = from.description ?: ""
                )
            }

            // For failures the description column holds the exception text.
            DebugInfoType.FAILURE -> {
                DebugInfoData.ClientFailure(
                    id = from.id ?: -1L,
                    timeMills = from.timeMills,
                    exceptionString = from.description ?: "",
                    url = from.url ?: ""
                )
            }

            DebugInfoType.INFO -> {
                DebugInfoData.Info(
                    id = from.id ?: -1L,
                    timeMills = from.timeMills,
                    eventName = from.title ?: "",
                    eventBody = from.description ?: ""
                )
            }
        }
    }
}
