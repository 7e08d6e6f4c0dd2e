/*
 * Contract for the debug list: stream all records or only the filtered ones, and delete every
 * record.
 */
package com.prinotra.vottak.debug.info.feature.list.domain

import com.elriro.debug.domain.data.DebugInfoData
import kotlinx.coroutines.flow.Flow

interface DebugInfoListRepository {
    fun getAllEvents(): Flow<List<DebugInfoData>>

    suspend fun deleteAll()

    fun getAllEventsByFilter(): Flow<List<DebugInfoData>>
}
