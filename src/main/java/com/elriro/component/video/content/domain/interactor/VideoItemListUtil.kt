/*
 * Finds and filters VideoItem entries in a feed list by video id or author id. Each function reads
 * the list it is given and returns a result without changing that list.
 */
package com.elriro.component.video.content.domain.interactor

import com.elriro.component.video.content.domain.params.VideoItem

import javax.inject.Inject

class VideoItemListUtil @Inject constructor() {

    /**
     * Returns the index of the first item whose video id matches, or -1 if none does. An AdsBanner
     * with no video data never matches, and other item kinds are skipped.
     */
    fun findIndexOfVideoItem(
        list: List<VideoItem>,
        videoId: String,
    ): Int = list.indexOfFirst {
        when (it) {
            is VideoItem.TrustedVideo -> it.videoData.videoId == videoId
            is VideoItem.Video -> it.videoData.videoId == videoId
            is VideoItem.AdsBanner -> it.videoData?.videoId == videoId
            else -> false
        }
    }

    /**
     * Collects, in ascending order, the index of every item whose author id equals userId. Items
     * that yield no video data or author are left out.
     */
    fun findAllVideosIndexesByUserId(
        list: List<VideoItem>,
        userId: Long,
    ): List<Int> = list.mapIndexedNotNull { index, item ->
        item.toVideoData()?.author?.id?.takeIf { it == userId }?.let { index }
    }

    fun blockUser(list: List<VideoItem>, userId: Long): List<VideoItem> = list.filter {
        when (it) {
            is VideoItem.TrustedVideo -> it.videoData.author.id != userId
            is VideoItem.Video -> it.videoData.author.id != userId
            is VideoItem.AdsBanner -> it.videoData?.author?.id != userId
            else -> false
        }
    }
}
