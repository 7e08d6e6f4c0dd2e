/*
 * Extension functions that return an updated copy of a VideoItem after a change to its comment
 * count, rating, premium promo flag or author following status. Each one handles only the item
 * kinds that carry video data and returns null for any other kind. changeFollowingStatus also
 * returns null when the status would not change, so callers get null whenever there is nothing to
 * replace.
 */
package com.elriro.component.video.content.domain.interactor

import com.elriro.component.video.content.domain.params.VideoData
import com.elriro.component.video.content.domain.params.VideoItem
import com.elriro.component.video.rate.domain.params.RatingEnum

/**
 * An AdsBanner whose videoData is null keeps it null and is still rebuilt, with its adsData
 * unchanged.
 */
fun VideoItem.changeCommentCount(newCount: Long): VideoItem? {
    return when (this) {
        is VideoItem.Video -> {
            // Builds a new item instead of calling copy, passing returnParam along so it is not
            // lost.
            VideoItem.Video(
                videoData = videoData.copy(commentCount = newCount),
                returnParam = returnParam
            )
        }
        is VideoItem.TrustedVideo -> {
            VideoItem.TrustedVideo(
                videoData = videoData.copy(commentCount = newCount)
            )
        }
        is VideoItem.AdsBanner -> {
            VideoItem.AdsBanner(
                videoData = videoData?.copy(commentCount = newCount),
                adsData = adsData
            )
        }
        else -> null
    }
}

fun VideoItem.changeRating(newState: RatingEnum): VideoItem? {
    // A like is added when the video becomes liked and taken back when its like is undone.
    val wasLiked = toVideoData()?.rating == RatingEnum.LIKE.identifier
    // Liked before and now DISLIKE gives -1; not liked and now LIKE gives +1; LIKE again gives 0,
    // so a repeated like is not counted twice.
    val valueChanged = when {
        newState == RatingEnum.LIKE && !wasLiked -> 1L
        newState != RatingEnum.LIKE && wasLiked -> -1L
        else -> 0L
    }
    return when (this) {
        is VideoItem.Video -> {
            VideoItem.Video(
                videoData = videoData.copy(
                    likes = videoData.likes + valueChanged,
                    rating = newState.identifier
                ),
                returnParam = returnParam
            )
        }
        is VideoItem.TrustedVideo -> {
            VideoItem.TrustedVideo(
                videoData = videoData.copy(
                    likes = videoData.likes + valueChanged,
                    rating = newState.identifier
                )
            )
        }
        is VideoItem.AdsBanner -> {
            VideoItem.AdsBanner(
                videoData = videoData?.copy(
                    likes = videoData.likes + valueChanged,
                    rating = newState.identifier
                ),
                adsData = adsData
            )
        }
        else -> null
    }
}

/**
 * Only Video and TrustedVideo can take the flag; an AdsBanner gets null, just like any other kind.
 */
fun VideoItem.includePremiumPromo(): VideoItem? {
    return when (this) {
        is VideoItem.Video -> {
            VideoItem.Video(
                videoData = videoData.copy(premiumPromo = true),
                returnParam = returnParam
            )
        }
        is VideoItem.TrustedVideo -> {
            VideoItem.TrustedVideo(
                videoData = videoData.copy(premiumPromo = true)
            )
        }
        else -> null
    }
}

fun VideoItem.changeFollowingStatus(followingStatus: Boolean): VideoItem? {
    // Rebuilds the nested author with the new following value and keeps all other video data as it
    // was.
    fun VideoData.changeFollowing(newValue: Boolean): VideoData {
        return copy(author = author.copy(following = newValue))
    }
    return when (this) {
        is VideoItem.Video -> {
            // Returning null when the value already matches means callers only get a replacement
            // when something really changes.
            if (videoData.author.following != followingStatus) {
                // copy keeps this item's other fields, such as returnParam.
                copy(videoData = videoData.changeFollowing(followingStatus))
            } else {
                null
            }
        }
        is VideoItem.TrustedVideo -> {
            if (videoData.author.following != followingStatus) {
                copy(videoData = videoData.changeFollowing(followingStatus))
            } else {
                null
            }
        }
        else -> {
            null
        }
    }
}
