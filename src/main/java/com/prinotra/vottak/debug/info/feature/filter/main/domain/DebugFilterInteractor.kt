/*
 * Builds a debug-filter list that mixes section titles with checkable type and launch items, lets
 * the caller flip items by position and writes the checked flags plus a search string back to
 * three repositories. getFilterList must run first because it creates the shared list that
 * toggleCheck and saveFilter read. Results reach the caller through the updateListEvent callback,
 * which only getFilterList invokes.
 */
package com.prinotra.vottak.debug.info.feature.filter.main.domain

import com.prinotra.vottak.debug.info.feature.filter.launch.domain.LaunchDebugFilterRepository
import com.prinotra.vottak.debug.info.feature.filter.search.domain.DebugSearchFilterRepository
import com.prinotra.vottak.debug.info.feature.filter.type.domain.TypeDebugFilterRepository
import com.elriro.debug.domain.data.DebugInfoType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import javax.inject.Inject

class DebugFilterInteractor @Inject constructor(
    private val infoTypeDebugFilterRepository: TypeDebugFilterRepository,
    private val launchDebugFilterRepository: LaunchDebugFilterRepository,
    private val debugSearchFilterRepository: DebugSearchFilterRepository,
    private val dispatcher: CoroutineDispatcher,
) {

    /**
     * Reading this before getFilterList has run throws UninitializedPropertyAccessException.
     */
    private lateinit var debugFilterList: MutableList<DebugFilterData>
    /**
     * Receives the freshly built list. toggleCheck changes the list without calling this.
     */
    var updateListEvent: ((List<DebugFilterData>) -> Unit)? = null

    /**
     * The list order is one "Type" title, one item per DebugInfoType value, one "App launch"
     * title, then one item per launch filter. For example, 3 types and 2 launches give 7 entries
     * with titles at positions 0 and 4.
     */
    suspend fun getFilterList() = withContext(dispatcher) {
        debugFilterList = mutableListOf<DebugFilterData>().apply {
            add(DebugFilterData.Title("Type"))
            addAll(DebugInfoType.values().map {
                DebugFilterData.Type(it, infoTypeDebugFilterRepository.isChecked(it))
            })

            add(DebugFilterData.Title("App launch"))
            val appLaunchFilters = launchDebugFilterRepository.getAllAppLaunchFilters()
            addAll(appLaunchFilters.map {
                DebugFilterData.Launch(it, launchDebugFilterRepository.isChecked(it))
            })
        }
        updateListEvent?.invoke(debugFilterList)
    }

    suspend fun saveFilter(searchFilter: String) {
        withContext(dispatcher) {
            // The flags are saved in list order with no keys, so each array index lines up only
            // with the order that getFilterList used.
            infoTypeDebugFilterRepository.saveItems(debugFilterList.filterIsInstance<DebugFilterData.Type>()
                .map { it.isChecked }
                .toBooleanArray()
            )

            launchDebugFilterRepository.saveItems(debugFilterList.filterIsInstance<DebugFilterData.Launch>()
                .map { it.isChecked }
                .toBooleanArray()
            )

            debugSearchFilterRepository.saveFilter(searchFilter)
        }
    }

    fun toggleCheck(position: Int) {
        // Items are immutable, so a flipped copy replaces the old one. Titles fall to else and are
        // left unchanged. A position out of range throws IndexOutOfBoundsException.
        when (val item = debugFilterList[position]) {
            is DebugFilterData.Launch -> {
                debugFilterList[position] = DebugFilterData.Launch(item.launch, !item.isChecked)
            }
            is DebugFilterData.Type -> {
                debugFilterList[position] =
                    DebugFilterData.Type(item.debugInfoType, !item.isChecked)
            }
            else -> {}
        }
    }

    fun getSearchFilter(): String {
        return debugSearchFilterRepository.getFilter()
    }
}
