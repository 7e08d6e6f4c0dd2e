/*
 * Shows debug-list rows built from DebugInfoItem values. submitList replaces the whole list, each
 * row's status mark is tinted by its status, and a tap reports the row's record id, which
 * DebugInfoFragment uses to open the description dialog.
 */
package com.prinotra.vottak.debug.info.feature.list.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.prinotra.vottak.debug.info.R
import com.prinotra.vottak.debug.info.feature.list.data.DebugInfoItem
import com.prinotra.vottak.debug.info.feature.list.data.StatusTypeDebugInfo

internal class DebugInfoAdapter(
    private val itemClicked: (Long) -> Unit,
) : RecyclerView.Adapter<DebugInfoAdapter.ViewHolder>() {

    private var items: List<DebugInfoItem> = emptyList()

    fun submitList(newItems: List<DebugInfoItem>) {
        items = newItems
        // Every row is rebound on each submit; there is no diffing, so any list change redraws the
        // whole list.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_debug_info, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.type.text = item.type
        holder.data.text = item.data
        holder.status.text = item.debugInfoItemControl.description
        holder.statusMark.setBackgroundColor(
            ContextCompat.getColor(holder.itemView.context, item.debugInfoItemControl.status.colorRes)
        )
        // The listener is set on every bind, so a recycled view reports the id of the item it now
        // shows.
        holder.itemView.setOnClickListener { itemClicked(item.id) }
    }

    /**
     * Maps each status to a color resource. The when is exhaustive, so adding a
     * StatusTypeDebugInfo constant will not compile until that constant gets a color.
     */
    private val StatusTypeDebugInfo.colorRes: Int
        get() = when (this) {
            StatusTypeDebugInfo.SUCCESS -> R.color.debug_status_success
            StatusTypeDebugInfo.ERROR -> R.color.debug_status_error
            StatusTypeDebugInfo.NONE -> R.color.debug_status_none
        }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val statusMark: View = view.findViewById(R.id.view_debug_status)
        val type: TextView = view.findViewById(R.id.text_view_debug_type)
        val data: TextView = view.findViewById(R.id.text_view_debug_data)
        val status: TextView = view.findViewById(R.id.text_view_debug_status)
    }
}
