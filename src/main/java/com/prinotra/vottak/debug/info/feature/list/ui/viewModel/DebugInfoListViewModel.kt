/*
 * Holds the debug list as mapped rows in a StateFlow: the repository's filtered stream of
 * DebugInfoData is mapped item by item with DebugInfoListMapper into DebugInfoItem values.
 */
package com.prinotra.vottak.debug.info.feature.list.ui.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prinotra.vottak.debug.info.feature.list.data.DebugInfoItem
import com.prinotra.vottak.debug.info.feature.list.domain.DebugInfoListRepository
import com.prinotra.vottak.debug.info.mapper.DebugInfoListMapper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class DebugInfoListViewModel @Inject constructor(
    private val debugInfoListRepository: DebugInfoListRepository,
    private val debugInfoListMapper: DebugInfoListMapper,
) : ViewModel() {

    private val _items = MutableStateFlow<List<DebugInfoItem>>(emptyList())
    val items: StateFlow<List<DebugInfoItem>> = _items.asStateFlow()

    /**
     * Tracks the single active collection, so only one collection runs at a time.
     */
    private var loadJob: Job? = null

    init {
        // Starts the filtered stream as soon as the view model exists, so the first screen needs
        // no extra call.
        loadEvents()
    }

    /**
     * (Re)reads the saved filters and follows the filtered records from then on.
     */
    fun loadEvents() {
        // Cancelling first stops the old stream from writing stale results over the new one.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            debugInfoListRepository.getAllEventsByFilter().collect { events ->
                _items.value = events.map(debugInfoListMapper::map)
            }
        }
    }

    fun deleteAll() {
        viewModelScope.launch {
            debugInfoListRepository.deleteAll()
        }
    }
}
