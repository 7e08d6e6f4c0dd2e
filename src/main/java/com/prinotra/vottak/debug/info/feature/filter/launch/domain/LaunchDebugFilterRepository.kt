package com.prinotra.vottak.debug.info.feature.filter.launch.domain

interface LaunchDebugFilterRepository {
    /**
     * App launch numbers, newest first.
     */
    fun getAllAppLaunchFilters(): List<Int>

    fun isChecked(launch: Int): Boolean

    /**
     * One flag per launch, in getAllAppLaunchFilters order.
     */
    fun saveItems(items: BooleanArray)

    fun getSelectedAppLaunchFilters(): List<Int>
}
