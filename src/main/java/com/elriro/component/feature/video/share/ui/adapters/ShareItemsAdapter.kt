/*
 * Shared base for the share sheet's item lists. It inflates one row layout, forces every row to
 * the current item width and routes taps to onClick; subclasses fill the icon and title through
 * bind. setItemWidth only stores the value, so it takes effect on rows bound after the call.
 */
package com.elriro.component.feature.video.share.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.elriro.R

/** A row of the share sheet (item_share_action), every item [setItemWidth] pixels wide. */
abstract class ShareItemsAdapter<T : Any>(
    private val onClick: (T) -> Unit,
    diff: DiffUtil.ItemCallback<T>,
) : ListAdapter<T, ShareItemsAdapter.ViewHolder>(diff) {

    /**
     * Stays WRAP_CONTENT until setItemWidth is called, so rows size to their content by default.
     */
    private var itemWidth = ViewGroup.LayoutParams.WRAP_CONTENT

    fun setItemWidth(width: Int) {
        itemWidth = width
    }

    protected abstract fun ViewHolder.bind(item: T)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_share_action, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // Assigning layoutParams back after changing the width makes the view request a new
        // layout. Because this runs on every bind, a recycled row takes the current width too.
        holder.itemView.layoutParams = holder.itemView.layoutParams.apply { width = itemWidth }
        holder.bind(item)
        // The listener captures this bind's item, so a recycled row reports the item it now shows.
        holder.itemView.setOnClickListener { onClick(item) }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivIcon: ImageView = view.findViewById(R.id.ivIcon)
        val tvTitle: TextView = view.findViewById(R.id.tvTitle)
    }
}
