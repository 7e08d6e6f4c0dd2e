/*
 * Maps a server profile response to UserProfileData field by field. Missing values are filled with
 * defaults, and the video lists start as empty PagingVideos. For each push switch the response
 * leaves out, the value comes from a default SettingsData.
 */
package com.elriro.composent.profile.user.data.mapper

import com.elriro.component.video.content.domain.params.PagingVideos
import com.elriro.composent.profile.user.data.pojo.response.UserProfileResponse
import com.elriro.composent.profile.user.domain.data.model.FollowingData
import com.elriro.composent.profile.user.domain.data.model.SettingsData
import com.elriro.composent.profile.user.domain.data.model.UserProfileData
import com.prinotra.vottak.common.mapper.Mapper
import javax.inject.Inject

/** Missing text reads as empty and missing counts as 0; the video lists start empty. */
class UserProfileMapper @Inject constructor() : Mapper<UserProfileResponse, UserProfileData> {
    override fun map(from: UserProfileResponse): UserProfileData {
        // Built only to read its defaults. For example, a response with pushLikes false and no
        // other settings gives likes false and the other four switches true.
        val settings = SettingsData()
        // The subscriber count comes from subscribers, while the count of followed users comes
        // from subscribes. The author list in FollowingData stays empty.
        return UserProfileData(
            id = from.id ?: 0,
            username = from.username.orEmpty(),
            language = from.language.orEmpty(),
            email = from.email.orEmpty(),
            birthday = from.birthday.orEmpty(),
            name = from.name.orEmpty(),
            profileDescription = from.profileDescription.orEmpty(),
            instagram = from.instagram.orEmpty(),
            facebook = from.facebook.orEmpty(),
            phone = from.phone.orEmpty(),
            avatar = from.avatar.orEmpty(),
            uploadedVideos = PagingVideos(),
            favoriteVideos = PagingVideos(),
            likes = from.likes ?: 0,
            subscribers = from.subscribers ?: 0,
            following = FollowingData(realFollowingCount = from.subscribes ?: 0),
            settings = SettingsData(
                all = from.settings?.pushAll ?: settings.all,
                comments = from.settings?.pushComments ?: settings.comments,
                likes = from.settings?.pushLikes ?: settings.likes,
                mentions = from.settings?.pushMentions ?: settings.mentions,
                messages = from.settings?.pushMessages ?: settings.messages,
            ),
            willBeDeleted = from.willBeDeleted.orEmpty(),
            sex = from.sex.orEmpty(),
            hasPremium = from.isPremium,
        )
    }
}
