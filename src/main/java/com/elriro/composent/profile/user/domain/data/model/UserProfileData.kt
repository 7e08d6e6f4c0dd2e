/*
 * Holds a user's profile as an immutable data class with identity, contact and social strings, two
 * paged video lists, counters, following and settings data, and a premium flag.
 */
package com.elriro.composent.profile.user.domain.data.model

import com.elriro.component.video.content.domain.params.PagingVideos

data class UserProfileData(
    val id: Long,
    val username: String,
    val language: String,
    val email: String,
    val birthday: String,
    val name: String,
    val profileDescription: String,
    val instagram: String,
    val facebook: String,
    val phone: String,
    val avatar: String,
    val uploadedVideos: PagingVideos,
    val favoriteVideos: PagingVideos,
    val likes: Long,
    val subscribers: Long,
    val following: FollowingData,
    val settings: SettingsData,
    val willBeDeleted: String,
    val sex: String,
    val hasPremium: Boolean
) {
    /**
     * Any non-empty text passes, so a description made only of spaces still counts as showable.
     */
    fun canShowDescription(): Boolean {
        return profileDescription.isNotEmpty()
    }
}
