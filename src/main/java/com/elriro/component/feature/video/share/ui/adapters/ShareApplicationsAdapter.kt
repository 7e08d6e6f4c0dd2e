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
import com.elriro.common.legacy.share.ShareApplicationItem

/** The apps of the share sheet, every item [setItemWidth] pixels wide. */
class ShareApplicationsAdapter(
    private val onClick: (ShareApplicationItem) -> Unit
) : ListAdapter<ShareApplicationItem, ShareApplicationsAdapter.ViewHolder>(DIFF) {

    private var itemWidth = ViewGroup.LayoutParams.WRAP_CONTENT

    fun setItemWidth(width: Int) {
        itemWidth = width
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_share_action, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        with(holder) {
            itemView.layoutParams = itemView.layoutParams.apply { width = itemWidth }
            tvTitle.text = item.shareWithApplication?.applicationName
                ?: itemView.context.getString(R.string.share_other_apps)
            item.shareWithApplication?.icon?.let { ivIcon.setImageDrawable(it) }
                ?: ivIcon.setImageResource(R.drawable.ic_share_action)
            itemView.setOnClickListener { onClick(item) }
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivIcon: ImageView = view.findViewById(R.id.ivIcon)
        val tvTitle: TextView = view.findViewById(R.id.tvTitle)
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<ShareApplicationItem>() {
            override fun areItemsTheSame(oldItem: ShareApplicationItem, newItem: ShareApplicationItem) =
                oldItem.resolveInfo?.activityInfo?.name == newItem.resolveInfo?.activityInfo?.name

            override fun areContentsTheSame(oldItem: ShareApplicationItem, newItem: ShareApplicationItem) =
                oldItem.shareWithApplication?.applicationName == newItem.shareWithApplication?.applicationName
        }
    }
}
