/*
 * Holds the full author profile shown on a profile screen and can shrink it to the lighter
 * AuthorLiteData shape used elsewhere.
 */
package com.elriro.component.profile.author.domain.model

import com.elriro.component.profile.author_lite.domain.AuthorLiteData
import com.elriro.component.streaming.domain.models.StreamData
import com.elriro.component.video.content.domain.params.PagingVideos

data class AuthorProfileData(
    val id: Long,
    val username: String,
    val name: String,
    val profileDescription: String,
    val instagram: String,
    val facebook: String,
    val avatar: String,
    val pagingVideos: PagingVideos,
    val activeStream: StreamData?,
    val likes: Long,
    val subscribers: Long,
    val subscribes: Long,
    val isFollowing: Boolean,
    val isSubscriber: Boolean,
    val hasPremium: Boolean,
    val isUser: Boolean = false,
    val linkClickable: Boolean = false,
    val isAI: Boolean = false,
) {

    /**
     * Returns true only when the description has a non-whitespace character, so "   " hides the
     * description block.
     */
    fun canShowDesc() = profileDescription.isNotBlank()

    /**
     * Keeps only the identity, premium, following, user and AI flags, while videos, stream,
     * counters and social links are dropped; isSystem is always false here because the profile
     * carries no such flag.
     */
    fun toAuthorLite(): AuthorLiteData =
        AuthorLiteData(
            id = id,
            username = username,
            name = name,
            avatar = avatar,
            isSystem = false,
            hasPremium = hasPremium,
            following = isFollowing,
            isUser = isUser,
            isAI = isAI
        )
}
