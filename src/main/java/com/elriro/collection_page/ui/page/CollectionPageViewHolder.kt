/*
 * Binds one collection-page row. onBind loads the item's first-frame image, shows a Compose live
 * badge with a viewer count for streams and hides it otherwise, and sets a click listener that
 * reports the item and its position.
 */
package com.elriro.collection_page.ui.page

import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.isVisible
import com.elriro.collection_page.databinding.RecyclerItemCollectionPageBinding
import com.elriro.component.streaming.ui.components.common.badge.LiveBadgeWithViewersCounter
import com.elriro.component.video.content.domain.params.VideoItem
import com.elriro.component.video.content.ui.paging.adapter.page.recycler.BaseVideoPageViewHolder
import com.elriro.component.video.content.ui.paging.ext.loadCollectionVideoImage

internal class CollectionPageViewHolder(
    private val binding: RecyclerItemCollectionPageBinding,
    private val itemClick: (videoItem: VideoItem, position: Int) -> Unit
) : BaseVideoPageViewHolder(binding.root) {

    override fun onBind(videoItem: VideoItem) {
        initPreview(videoItem)
        initLiveBadgeWithViewersCounter(videoItem)
        binding.root.setOnClickListener {
            // The position is read when the click happens, not at bind time, so it follows later
            // moves of the row. It can be NO_POSITION if the row has left the adapter.
            itemClick.invoke(videoItem, absoluteAdapterPosition)
        }
    }

    private fun initPreview(videoItem: VideoItem) {
        // Only Video and Stream items are accepted; any other VideoItem throws
        // IllegalArgumentException while binding.
        val firstFrame = when (videoItem) {
            is VideoItem.Video -> {
                videoItem.videoData.firstFrame
            }
            is VideoItem.Stream -> {
                videoItem.streamData.firstFrameUrl
            }
            else -> throw IllegalArgumentException("Unsupported CollectionPageViewHolder VideoItem")
        }

        binding.imageView.loadCollectionVideoImage(firstFrame)
    }

    private fun initLiveBadgeWithViewersCounter(videoItem: VideoItem) {
        if (videoItem is VideoItem.Stream) {
            with(binding.liveBadgeComposeView) {
                // Disposes the composition when the view leaves the window. Each bind calls
                // setContent again with the current viewer count.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
                setContent {
                    LiveBadgeWithViewersCounter(viewersCount = videoItem.streamData.viewersCount)
                }
            }
            binding.liveBadgeComposeView.isVisible = true
        } else {
            // Holders are reused, so without this a row that last showed a stream would keep its
            // badge.
            binding.liveBadgeComposeView.isVisible = false
        }
    }
}
