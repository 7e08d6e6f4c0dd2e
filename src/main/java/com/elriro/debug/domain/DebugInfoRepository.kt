/*
 * Saving side for debug records; saveEvent takes one DebugInfoParams and suspends.
 */
package com.elriro.debug.domain

import com.elriro.debug.domain.data.DebugInfoParams

interface DebugInfoRepository {
    suspend fun saveEvent(debugInfoParams: DebugInfoParams)
}
