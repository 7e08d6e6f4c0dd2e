/*
 * Tells DiffUtil how to match video feed entries across list updates. Identity depends on the item
 * kind: videos and trusted videos match by video id, and ads match by ad event. Banners match by
 * ad event plus their optional video id, and streams by equality of their whole stream data. Items
 * of different kinds never match.
 */
package com.elriro.component.video.content.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.elriro.component.video.content.domain.params.VideoItem

class VideosDiffCallBack : DiffUtil.ItemCallback<VideoItem>() {

    override fun areItemsTheSame(oldItem: VideoItem, newItem: VideoItem): Boolean =
        when {
            oldItem is VideoItem.Video && newItem is VideoItem.Video ->
                oldItem.videoData.videoId == newItem.videoData.videoId
            oldItem is VideoItem.TrustedVideo && newItem is VideoItem.TrustedVideo ->
                oldItem.videoData.videoId == newItem.videoData.videoId
            oldItem is VideoItem.Ads && newItem is VideoItem.Ads ->
                oldItem.adsData.adEvent == newItem.adsData.adEvent

            // Video data may be null on both sides, so two banners with the same ad event and no
            // video data still count as the same item.
            oldItem is VideoItem.AdsBanner && newItem is VideoItem.AdsBanner ->
                oldItem.adsData.adEvent == newItem.adsData.adEvent &&
                oldItem.videoData?.videoId == newItem.videoData?.videoId
            // Any difference in streamData makes DiffUtil treat the entry as a removal plus an
            // insertion rather than an update.
            oldItem is VideoItem.Stream && newItem is VideoItem.Stream ->
                oldItem.streamData == newItem.streamData
            else -> false
        }

    // Items of the same kind are treated as having equal contents.
    override fun areContentsTheSame(
        oldItem: VideoItem,
        newItem: VideoItem
    ): Boolean =
        when {
            // Because matched items always report equal contents, DiffUtil sends no change
            // notification for them, and edits inside a kept item are not rebound.
            oldItem is VideoItem.Video && newItem is VideoItem.Video -> true
            oldItem is VideoItem.TrustedVideo && newItem is VideoItem.TrustedVideo -> true
            oldItem is VideoItem.Ads && newItem is VideoItem.Ads -> true
            oldItem is VideoItem.AdsBanner && newItem is VideoItem.AdsBanner -> true
            oldItem is VideoItem.Stream && newItem is VideoItem.Stream -> true
            else -> false
        }
}
