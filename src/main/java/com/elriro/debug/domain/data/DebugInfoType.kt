package com.elriro.debug.domain.data

/**
 * Stored by name in the debug_info_type column.
 */
enum class DebugInfoType {
    NETWORK,
    IMAGE,
    Y_METRICA,
    FAILURE,
    INFO
}
