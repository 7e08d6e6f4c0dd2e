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
import com.elriro.component.feature.video.share.ui.adapters.models.VideoAction

/** The actions on the video (report, download), every item [setItemWidth] pixels wide. */
class VideoActionsAdapter(
    private val onClick: (VideoAction) -> Unit
) : ListAdapter<VideoAction, VideoActionsAdapter.ViewHolder>(DIFF) {

    private var itemWidth = ViewGroup.LayoutParams.WRAP_CONTENT

    fun setItemWidth(width: Int) {
        itemWidth = width
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_share_action, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val action = getItem(position)
        with(holder) {
            itemView.layoutParams = itemView.layoutParams.apply { width = itemWidth }
            tvTitle.setText(action.text)
            ivIcon.setImageResource(R.drawable.ic_share_action)
            itemView.setOnClickListener { onClick(action) }
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivIcon: ImageView = view.findViewById(R.id.ivIcon)
        val tvTitle: TextView = view.findViewById(R.id.tvTitle)
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<VideoAction>() {
            override fun areItemsTheSame(oldItem: VideoAction, newItem: VideoAction) = oldItem == newItem
            override fun areContentsTheSame(oldItem: VideoAction, newItem: VideoAction) = oldItem == newItem
        }
    }
}
