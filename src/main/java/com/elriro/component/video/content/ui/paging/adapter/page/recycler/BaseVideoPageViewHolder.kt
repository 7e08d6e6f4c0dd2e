/*
 * Base holder for a paged video tile; BaseVideoPageAdapter calls onBind only with non-null items.
 */
package com.elriro.component.video.content.ui.paging.adapter.page.recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elriro.component.video.content.domain.params.VideoItem

abstract class BaseVideoPageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun onBind(videoItem: VideoItem)
}
