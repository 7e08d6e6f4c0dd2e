/*
 * Renders the filter dialog's rows from a fixed DebugFilterData list: titles as plain text, and
 * types or launches as checkboxes. The adapter holds no check state. A click only reports the
 * row's position to checkClicked, and ListUpdatesCollector then installs a new adapter with the
 * updated list.
 */
package com.prinotra.vottak.debug.info.feature.filter.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prinotra.vottak.debug.info.R
import com.prinotra.vottak.debug.info.feature.filter.main.domain.DebugFilterData

internal class DebugFilterAdapter(
    private val items: List<DebugFilterData>,
    private val checkClicked: (Int) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    /**
     * The layout id doubles as the view type, so onCreateViewHolder can inflate viewType directly.
     */
    override fun getItemViewType(position: Int): Int =
        if (items[position] is DebugFilterData.Title) R.layout.item_debug_filter_title else R.layout.item_debug_filter_check

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return object : RecyclerView.ViewHolder(view) {}.also { holder ->
            if (viewType == R.layout.item_debug_filter_check) {
                // Only checkbox rows get a listener. The position is read at click time, not bind
                // time, so it stays correct after the holder is recycled.
                view.setOnClickListener { checkClicked(holder.bindingAdapterPosition) }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is DebugFilterData.Title -> (holder.itemView as TextView).text = item.title
            is DebugFilterData.Type -> (holder.itemView as CheckBox).apply {
                text = item.debugInfoType.name
                isChecked = item.isChecked
            }
            is DebugFilterData.Launch -> (holder.itemView as CheckBox).apply {
                text = item.launch.toString()
                isChecked = item.isChecked
            }
        }
    }
}
