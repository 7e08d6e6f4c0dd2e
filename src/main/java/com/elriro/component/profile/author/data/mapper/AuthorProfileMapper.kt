/*
 * Maps the author profile response to domain data, filling gaps with defaults and comparing the
 * author's id with the stored user's id.
 */
package com.elriro.component.profile.author.data.mapper

import com.elriro.component.profile.author.data.response.AuthorProfileResponse
import com.elriro.component.profile.author.domain.model.AuthorProfileData
import com.elriro.component.video.content.domain.params.PagingVideos
import com.prinotra.vottak.common.mapper.Mapper
import com.prinotra.vottak.user.settings.repository.get.UserSettingsRepository
import javax.inject.Inject

/**
 * Missing text reads as empty and missing counts as 0; the video list starts empty and is paged
 * in later. The author is the user when the ids match.
 */
class AuthorProfileMapper @Inject constructor(
    private val userSettingsRepository: UserSettingsRepository,
) : Mapper<AuthorProfileResponse, AuthorProfileData> {
    /**
     * An absent id becomes -1. The from.id != null check keeps a missing profile id from matching
     * a stored user whose id is also null, and with no stored user data the comparison is false.
     * getUserData runs on every map call. The response's iUser feeds isAI, read as false when
     * absent.
     */
    override fun map(from: AuthorProfileResponse): AuthorProfileData =
        AuthorProfileData(
            id = from.id ?: -1,
            username = from.username.orEmpty(),
            name = from.name.orEmpty(),
            profileDescription = from.profileDescription.orEmpty(),
            instagram = from.instagram.orEmpty(),
            facebook = from.facebook.orEmpty(),
            avatar = from.avatar.orEmpty(),
            pagingVideos = PagingVideos(),
            activeStream = null,
            likes = from.likes ?: 0,
            subscribers = from.subscribers ?: 0,
            subscribes = from.subscribes ?: 0,
            isFollowing = from.hasSubscribe,
            isSubscriber = from.isSubscriber,
            hasPremium = from.isPremium,
            isUser = from.id != null && userSettingsRepository.getUserData()?.id == from.id,
            linkClickable = from.linkClickable,
            isAI = from.iUser ?: false,
        )
}
