/*
 * Fills share-sheet rows with the apps a video can be shared to, on top of ShareItemsAdapter's
 * layout, width and click handling. An item without app details becomes a generic "other apps"
 * entry.
 */
package com.elriro.component.feature.video.share.ui.adapters

import androidx.recyclerview.widget.DiffUtil
import com.elriro.R
import com.elriro.common.legacy.share.ShareApplicationItem

/** The apps of the share sheet. */
class ShareApplicationsAdapter(
    onClick: (ShareApplicationItem) -> Unit
) : ShareItemsAdapter<ShareApplicationItem>(onClick, DIFF) {

    override fun ViewHolder.bind(item: ShareApplicationItem) {
        tvTitle.text = item.shareWithApplication?.applicationName
            ?: itemView.context.getString(R.string.share_other_apps)
        // The fallback icon is set only when the chain yields null, meaning there is no app or the
        // app has no icon. setImageDrawable returns Unit, so it never triggers the fallback as
        // well.
        item.shareWithApplication?.icon?.let { ivIcon.setImageDrawable(it) }
            ?: ivIcon.setImageResource(R.drawable.ic_share_action)
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<ShareApplicationItem>() {
            // Rows are matched by the resolved activity's class name. Two items that both lack
            // resolveInfo count as the same item, since null equals null.
            override fun areItemsTheSame(oldItem: ShareApplicationItem, newItem: ShareApplicationItem) =
                oldItem.resolveInfo?.activityInfo?.name == newItem.resolveInfo?.activityInfo?.name

            // Only the app name is compared, so a change of icon alone does not rebind a row.
            override fun areContentsTheSame(oldItem: ShareApplicationItem, newItem: ShareApplicationItem) =
                oldItem.shareWithApplication?.applicationName == newItem.shareWithApplication?.applicationName
        }
    }
}
