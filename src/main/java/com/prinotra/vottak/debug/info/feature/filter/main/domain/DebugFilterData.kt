package com.prinotra.vottak.debug.info.feature.filter.main.domain

import com.elriro.debug.domain.data.DebugInfoType

/**
 * One row of the filter dialog: a section title or a checkable type or app launch.
 */
sealed class DebugFilterData {
    data class Title(val title: String) : DebugFilterData()

    data class Type(val debugInfoType: DebugInfoType, val isChecked: Boolean) : DebugFilterData()

    data class Launch(val launch: Int, val isChecked: Boolean) : DebugFilterData()
}
