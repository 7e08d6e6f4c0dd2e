/*
 * Persists the debug search filter text as one preferences string under a fixed key. saveFilter
 * overwrites that string, and getFilter returns it, or an empty string when nothing has been
 * saved.
 */
package com.prinotra.vottak.debug.info.feature.filter.search.data

import com.prinotra.vottak.debug.info.feature.filter.search.domain.DebugSearchFilterRepository
import com.prinotra.vottak.user.settings.hawk.PreferencesManager
import javax.inject.Inject

class DebugSearchFilterRepositoryImpl @Inject constructor(
    private val preferencesManager: PreferencesManager
) : DebugSearchFilterRepository {

    override fun saveFilter(search: String) {
        preferencesManager.setValue(KEY_SEARCH, search)
    }

    override fun getFilter(): String = preferencesManager.getValue(KEY_SEARCH, "")

    private companion object {
        const val KEY_SEARCH = "debug_filter_search"
    }
}
