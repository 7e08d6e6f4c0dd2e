/*
 * Keeps the debug filter list in a state flow that starts empty and relays the interactor's list
 * changes into it. loadFilters must be called first: it installs the change callback and then
 * requests the list. Toggles and saves go straight to the interactor.
 */
package com.prinotra.vottak.debug.info.feature.filter.ui.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import com.prinotra.vottak.debug.info.feature.filter.main.domain.DebugFilterData
import com.prinotra.vottak.debug.info.feature.filter.main.domain.DebugFilterInteractor
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
internal class FilterViewModel @Inject constructor(
    private val debugFilterInteractor: DebugFilterInteractor
) : ViewModel() {

    private val _listUpdatesFlow = MutableStateFlow<List<DebugFilterData>>(emptyList())
    val listUpdatesFlow: StateFlow<List<DebugFilterData>> = _listUpdatesFlow.asStateFlow()

    fun loadFilters() {
        // The interactor pushes every list change through this callback
        debugFilterInteractor.updateListEvent = { newList ->
            viewModelScope.launch {
                // A state flow drops a list equal to the current one, so collectors see only
                // changed lists.
                _listUpdatesFlow.emit(newList)
            }
        }

        viewModelScope.launch {
            debugFilterInteractor.getFilterList()
        }
    }

    fun onCheckClicked(position: Int) {
        debugFilterInteractor.toggleCheck(position)
    }

    fun saveClicked(search:String,savedEvent:()->Unit) {
        viewModelScope.launch {
            debugFilterInteractor.saveFilter(searchFilter = search)
            // Runs only after saveFilter returns without throwing, within the view model scope.
            savedEvent()
        }
    }

    fun getSearchFilter(): String {
        return debugFilterInteractor.getSearchFilter()
    }
}
