/*
 * Contract for the filter's check state per DebugInfoType, read one type at a time or as the list
 * of checked types.
 */
package com.prinotra.vottak.debug.info.feature.filter.type.domain

import com.elriro.debug.domain.data.DebugInfoType

interface TypeDebugFilterRepository {
    fun isChecked(debugInfoType: DebugInfoType): Boolean

    /**
     * One flag per DebugInfoType, in DebugInfoType.values() order.
     */
    fun saveItems(items: BooleanArray)

    fun getSelectedDebugInfoTypeFilters(): List<DebugInfoType>
}
