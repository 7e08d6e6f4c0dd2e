/*
 * Backs the record-type section of the filter by storing the names of unchecked DebugInfoType
 * values, comma-joined, in preferences. Every query rereads that string, so changes made by
 * saveItems show at once.
 */
package com.prinotra.vottak.debug.info.feature.filter.type.data

import com.elriro.debug.domain.data.DebugInfoType
import com.prinotra.vottak.debug.info.feature.filter.type.domain.TypeDebugFilterRepository
import com.prinotra.vottak.user.settings.hawk.PreferencesManager
import javax.inject.Inject

/**
 * Keeps the names of the unchecked types, so every type is checked until it is unchecked.
 */
class TypeDebugFilterRepositoryImpl @Inject constructor(
    private val preferencesManager: PreferencesManager
) : TypeDebugFilterRepository {

    override fun isChecked(debugInfoType: DebugInfoType): Boolean =
        debugInfoType.name !in getUncheckedTypes()

    override fun saveItems(items: BooleanArray) {
        // Flags match DebugInfoType.values() by index. Unchecked types are stored by name, so
        // reordering the constants keeps the saved choice.
        val uncheckedTypes = DebugInfoType.values().filterIndexed { index, _ -> !items[index] }
        preferencesManager.setValue(KEY_UNCHECKED_TYPES, uncheckedTypes.joinToString(SEPARATOR) { it.name })
    }

    override fun getSelectedDebugInfoTypeFilters(): List<DebugInfoType> =
        DebugInfoType.values().filter(::isChecked)

    /**
     * An empty preference yields [""], which matches no type name, so every type counts as
     * checked.
     */
    private fun getUncheckedTypes(): List<String> =
        preferencesManager.getValue(KEY_UNCHECKED_TYPES, "").split(SEPARATOR)

    private companion object {
        const val KEY_UNCHECKED_TYPES = "debug_filter_unchecked_types"
        const val SEPARATOR = ","
    }
}
