package com.prinotra.vottak.debug.info.feature.list.data

/**
 * One row of the debug list: time and record class, its text, and its status.
 */
data class DebugInfoItem(
    val id: Long,
    val type: StringBuilder,
    val data: StringBuilder,
    val debugInfoItemControl: StatusDebugInfo,
    val imageUrl: String? = null,
)

data class StatusDebugInfo(
    val status: StatusTypeDebugInfo,
    val description: StringBuilder,
)

enum class StatusTypeDebugInfo {
    SUCCESS,
    ERROR,
    NONE
}
