/*
 * Describes the ways a video screen can be opened: either by identifiers from a notification, or
 * by a preloaded list of VideoItem entries with selectedPos marking the item to show first. Search
 * and collection variants also carry VideoParams. SearchByDesc and Collection are data classes, so
 * they compare by content, while the other variants compare by identity.
 */
package com.elriro.video.data_provider

import com.elriro.component.video.content.domain.params.VideoItem
import com.elriro.component.video.content.domain.params.VideoParams

sealed class VideoScreenData {
    /**
     * Carries only identifiers; commentId and parentCommentId are nullable, so pointing at a
     * comment is optional.
     */
    class Notification(
        val videoId: String,
        val commentId: Long?,
        val parentCommentId: Long?
    ) : VideoScreenData()

    class Author(
        val videos: List<VideoItem>,
        val selectedPos: Int
    ) : VideoScreenData()

    class UserUploaded(
        val videos: List<VideoItem>,
        val selectedPos: Int
    ) : VideoScreenData()

    class UserLiked(
        val videos: List<VideoItem>,
        val selectedPos: Int
    ) : VideoScreenData()

    class SearchByTag(
        val videos: List<VideoItem>,
        val videoParams: VideoParams,
        val selectedPos: Int
    ) : VideoScreenData()

    data class SearchByDesc(
        val videos: List<VideoItem>,
        val videoParams: VideoParams,
        val selectedPos: Int
    ) : VideoScreenData()

    /**
     * Names its list items rather than videos, and adds the canOpenNextCollection flag.
     */
    data class Collection(
        val items: List<VideoItem>,
        val videoParams: VideoParams,
        val canOpenNextCollection: Boolean,
        val selectedPos: Int
    ) : VideoScreenData()
}
