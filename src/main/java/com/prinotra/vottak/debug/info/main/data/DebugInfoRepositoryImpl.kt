/*
 * Writes debug records into Room. saveEvent converts each DebugInfoParams into a DebugInfoEntity
 * and inserts it through the DAO. Network records fill every column, while Info records leave the
 * network-only columns null.
 */
package com.prinotra.vottak.debug.info.main.data

import com.elriro.debug.domain.DebugInfoRepository
import com.elriro.debug.domain.data.DebugInfoParams
import com.elriro.debug.domain.data.DebugInfoType
import com.google.gson.GsonBuilder
import com.prinotra.vottak.common.network.formatAsFileSize
import com.prinotra.vottak.debug.info.main.data.database.DebugInfoDatabase
import com.prinotra.vottak.debug.info.main.data.database.data.DebugInfoEntity
import com.prinotra.vottak.user.settings.repository.AppLaunchCountRepository
import javax.inject.Inject

/**
 * Stores each record under the current app launch number.
 */
class DebugInfoRepositoryImpl @Inject constructor(
    private val debugInfoDatabase: DebugInfoDatabase,
    private val appLaunchCountRepository: AppLaunchCountRepository,
) : DebugInfoRepository {

    /**
     * HTML escaping is off, so characters such as < > & = stay as written in json_data instead of
     * becoming Unicode escapes.
     */
    private val gson = GsonBuilder().disableHtmlEscaping().create()

    override suspend fun saveEvent(debugInfoParams: DebugInfoParams) {
        debugInfoDatabase.debugInfoDao().insert(debugInfoParams.toEntity())
    }

    private fun DebugInfoParams.toEntity(): DebugInfoEntity {
        // Read at every save, so each record carries the launch count current at that moment.
        val applicationNumber = appLaunchCountRepository.getAppLaunchCount()
        // Gson serializes the runtime class of this, so all of the subclass's fields go into the
        // JSON.
        val jsonData = gson.toJson(this)
        return when (this) {
            is DebugInfoParams.Network -> DebugInfoEntity(
                timeMills = timeMillis,
                debugInfoType = DebugInfoType.NETWORK,
                applicationNumber = applicationNumber,
                jsonData = jsonData,
                isSuccess = isSuccess,
                code = responseCode,
                loadTime = spentTime,
                fileSize = responseBody.toByteArray().size.toLong().formatAsFileSize,
                url = url,
                description = title,
                request = request,
                response = responseBody,
                title = title
            )

            is DebugInfoParams.Info -> DebugInfoEntity(
                timeMills = createdAt,
                debugInfoType = DebugInfoType.INFO,
                applicationNumber = applicationNumber,
                jsonData = jsonData,
                description = body,
                title = name
            )
        }
    }
}
