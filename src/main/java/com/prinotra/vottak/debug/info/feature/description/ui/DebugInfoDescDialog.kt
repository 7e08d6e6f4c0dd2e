/*
 * Dialog that lists one debug record's description rows. newInstance puts the record id into the
 * fragment arguments under DebugInfoDescViewModel.ARG_ID, and the view model's SavedStateHandle
 * reads it from there. While the view is at least STARTED, the dialog collects the view model's
 * row list and installs a fresh DescAdapter for each list it receives.
 */
package com.prinotra.vottak.debug.info.feature.description.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.prinotra.vottak.debug.info.R
import com.prinotra.vottak.debug.info.feature.description.domain.DebugInfoDescItem
import com.prinotra.vottak.debug.info.feature.description.ui.viewModel.DebugInfoDescViewModel
import com.prinotra.vottak.ui.kit.extentions.setLayoutPercent
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Shows one debug record as label/value rows.
 */
@AndroidEntryPoint(DialogFragment::class)
class DebugInfoDescDialog : Hilt_DebugInfoDescDialog() {

    /**
     * The view model is scoped to this dialog, so the loaded rows survive a configuration change
     * and the load runs once per dialog instance.
     */
    private val debugInfoDescViewModel: DebugInfoDescViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_debug_info_desc, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setLayoutPercent(widthPercentRequired = 95, heightPercentRequired = 70)
        val recycler = view.findViewById<RecyclerView>(R.id.recycler_view_desc)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return; because the StateFlow replays
            // its latest list, the rows reappear without reloading.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emission builds a new adapter instead of updating the old one: first for
                // the empty initial list, then for the loaded rows.
                debugInfoDescViewModel.descItems.collect { recycler.adapter = DescAdapter(it) }
            }
        }
    }

    private class DescAdapter(
        private val items: List<DebugInfoDescItem>,
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_debug_info_desc, parent, false)
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            // The label is the enum constant's name, for example LOAD_TIME, not a localized
            // string.
            holder.itemView.findViewById<TextView>(R.id.text_view_desc_type).text = item.type.name
            holder.itemView.findViewById<TextView>(R.id.text_view_desc_value).text = item.description
        }
    }

    companion object {
        /**
         * Create the dialog through this method rather than the constructor; without the argument
         * the view model never loads and the dialog stays empty.
         */
        fun newInstance(id: Long): DebugInfoDescDialog = DebugInfoDescDialog().apply {
            arguments = bundleOf(DebugInfoDescViewModel.ARG_ID to id)
        }
    }
}
