/*
 * Loads one stored debug record by id for the description screen. It reads the entity through the
 * Room DAO of DebugInfoDatabase, then converts it with DebugInfoEntityMapper into the
 * DebugInfoData that DebugInfoDescViewModel maps into rows.
 */
package com.prinotra.vottak.debug.info.feature.description.data

import com.elriro.debug.domain.data.DebugInfoData
import com.prinotra.vottak.debug.info.feature.description.domain.DebugInfoDescRepository
import com.prinotra.vottak.debug.info.main.data.database.DebugInfoDatabase
import com.prinotra.vottak.debug.info.mapper.DebugInfoEntityMapper
import javax.inject.Inject

class DebugInfoDescRepositoryImpl @Inject constructor(
    private val debugInfoDatabase: DebugInfoDatabase,
    private val debugInfoEntityMapper: DebugInfoEntityMapper,
) : DebugInfoDescRepository {

    override suspend fun getEvent(id: Long): DebugInfoData =
        debugInfoEntityMapper.map(debugInfoDatabase.debugInfoDao().getEventById(id))
}
