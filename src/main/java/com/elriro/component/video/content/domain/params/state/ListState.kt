/*
 * List changes for the feed: Update carries a whole list, InsertPush carries videos and a
 * position.
 */
package com.elriro.component.video.content.domain.params.state

import com.elriro.component.video.content.domain.params.VideoItem

sealed class ListState {
    class Update(val videos: List<VideoItem>) : ListState()

    class InsertPush(val videos: List<VideoItem>, val position: Int) : ListState()
}
