/*
 * Lists the video's own actions in the share sheet. Each row gets the enum's string resource as
 * its title and the same generic share icon.
 */
package com.elriro.component.feature.video.share.ui.adapters

import androidx.recyclerview.widget.DiffUtil
import com.elriro.R
import com.elriro.component.feature.video.share.ui.adapters.models.VideoAction

/** The actions on the video (report, download). */
class VideoActionsAdapter(
    onClick: (VideoAction) -> Unit
) : ShareItemsAdapter<VideoAction>(onClick, DIFF) {

    override fun ViewHolder.bind(item: VideoAction) {
        tvTitle.setText(item.text)
        ivIcon.setImageResource(R.drawable.ic_share_action)
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<VideoAction>() {
            // Enum constants are singletons, so equality is identity, and a row's contents never
            // change in place.
            override fun areItemsTheSame(oldItem: VideoAction, newItem: VideoAction) = oldItem == newItem
            override fun areContentsTheSame(oldItem: VideoAction, newItem: VideoAction) = oldItem == newItem
        }
    }
}
