/*
 * Contract for saving and reading the single search-filter string.
 */
package com.prinotra.vottak.debug.info.feature.filter.search.domain

interface DebugSearchFilterRepository {
    fun saveFilter(search: String)

    fun getFilter(): String
}
