package com.prinotra.vottak.debug.info.feature.filter.ui

import com.prinotra.vottak.debug.info.databinding.DialogMainFilterBinding
import com.prinotra.vottak.debug.info.feature.filter.main.domain.DebugFilterData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows each filter list it receives in the dialog's recycler; a checkbox click goes to the
 * dialog's checkClicked with the row's position.
 */
internal class ListUpdatesCollector(
    private val binding: DialogMainFilterBinding,
    private val fragment: MainDebugFilterDF,
) : FlowCollector<List<DebugFilterData>> {

    override suspend fun emit(value: List<DebugFilterData>) {
        binding.recyclerFilter.adapter = DebugFilterAdapter(value, fragment.checkClicked)
    }
}
