/*
 * Holds the debug info filter state: selected types, selected app launch items and search text.
 */
package com.prinotra.vottak.debug.info.feature.filter

import com.elriro.debug.domain.data.DebugInfoType

data class DebugInfoFilters(
    val selectedInfoTypeItems: List<DebugInfoType>,
    val selectedAppLaunchItems: List<Int>,
    val search: String
)
