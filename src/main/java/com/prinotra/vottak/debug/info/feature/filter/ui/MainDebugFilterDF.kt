/*
 * Shows a debug filter dialog sized by percentage and collects the view model's list flow into a
 * collector that gets the binding and this dialog. It pre-fills the search text and then asks the
 * view model to load filters. OK passes the typed text and a save action to the view model; Cancel
 * dismisses.
 */
package com.prinotra.vottak.debug.info.feature.filter.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.prinotra.vottak.debug.info.databinding.DialogMainFilterBinding
import com.prinotra.vottak.debug.info.feature.filter.ui.viewModel.FilterViewModel
import com.prinotra.vottak.ui.kit.extentions.setLayoutPercent
import com.prinotra.vottak.ui.kit.fragment.base.BaseDialogFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseDialogFragment::class)
class MainDebugFilterDF :
    Hilt_MainDebugFilterDF<DialogMainFilterBinding>() {

    private val filterViewModel: FilterViewModel by viewModels()
    var saveEvent: (() -> Unit)? = null

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Local copy so the listeners and collector keep the binding from this view creation.
        val binding = binding
        setLayoutPercent(
            widthPercentRequired = 95,
            heightPercentRequired = 70
        )

        lifecycleScope.launchWhenCreated {
            filterViewModel.listUpdatesFlow.collect(ListUpdatesCollector(binding,this@MainDebugFilterDF))
        }
        binding.editText.setText(filterViewModel.getSearchFilter())
        filterViewModel.loadFilters()
        binding.apply {
            buttonOk.setOnClickListener {
                filterViewModel.saveClicked(binding.editText.text.toString(),savedEvent =SaveEventAction(this@MainDebugFilterDF) )
            }
            buttonCancel.setOnClickListener { dismiss() }
        }
    }

    /**
     * The view model is private, so this function value lets other classes pass a row position on
     * to its toggle.
     */
    internal val checkClicked = { position: Int -> filterViewModel.onCheckClicked(position) }
}
