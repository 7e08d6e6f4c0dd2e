/*
 * Contract for fetching one stored debug record by its id.
 */
package com.prinotra.vottak.debug.info.feature.description.domain

import com.elriro.debug.domain.data.DebugInfoData

interface DebugInfoDescRepository {
    suspend fun getEvent(id: Long): DebugInfoData
}
