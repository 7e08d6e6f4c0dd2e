/*
 * Fetch-then-map pipeline: the id from SavedStateHandle goes to DebugInfoDescRepository.getEvent,
 * the returned DebugInfoData goes through DebugInfoDescMapper, and the resulting row list lands in
 * a StateFlow that DebugInfoDescDialog collects.
 */
package com.prinotra.vottak.debug.info.feature.description.ui.viewModel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prinotra.vottak.debug.info.feature.description.domain.DebugInfoDescItem
import com.prinotra.vottak.debug.info.feature.description.domain.DebugInfoDescRepository
import com.prinotra.vottak.debug.info.feature.description.domain.mapper.DebugInfoDescMapper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Loads the record whose id the dialog was opened with and turns it into description rows.
 */
@HiltViewModel
class DebugInfoDescViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val debugInfoDescRepository: DebugInfoDescRepository,
    private val debugInfoDescMapper: DebugInfoDescMapper,
) : ViewModel() {

    /**
     * The list starts empty, so a collector sees an empty list until the load finishes.
     */
    private val _descItems = MutableStateFlow<List<DebugInfoDescItem>>(emptyList())
    val descItems: StateFlow<List<DebugInfoDescItem>> = _descItems.asStateFlow()

    init {
        val id = savedStateHandle.get<Long>(ARG_ID)
        // Without the ARG_ID argument nothing is loaded and the list stays empty; the load runs
        // only once, from init.
        if (id != null) {
            viewModelScope.launch {
                _descItems.value = debugInfoDescMapper.map(debugInfoDescRepository.getEvent(id))
            }
        }
    }

    companion object {
        const val ARG_ID = "debug_info_id"
    }
}
