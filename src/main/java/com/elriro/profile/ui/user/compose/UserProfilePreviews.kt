/*
 * Supplies fixed sample values for own-profile previews: one filled-in profile with some counts,
 * and a two-page pager list for the uploads and likes tabs.
 */
package com.elriro.profile.ui.user.compose

import com.elriro.component.video.content.domain.params.PagingVideos
import com.elriro.composent.profile.user.domain.data.model.FollowingData
import com.elriro.composent.profile.user.domain.data.model.SettingsData
import com.elriro.composent.profile.user.domain.data.model.UserProfileData
import com.elriro.profile.ui.R
import com.elriro.profile.ui.compose.components.pager.PagerData

/** Sample data for the own-profile previews. */
internal object UserProfileDataPreviews {
    /**
     * Each call returns a new object. The likes, subscribers and following counts are set so that
     * the count labels have figures to show.
     */
    fun userProfileData() = UserProfileData(
        id = 1,
        username = "sample_user",
        language = "en",
        email = "sample@example.com",
        birthday = "",
        name = "Sample User",
        profileDescription = "Short videos about www.example.com",
        instagram = "",
        facebook = "",
        phone = "",
        avatar = "",
        uploadedVideos = PagingVideos(),
        favoriteVideos = PagingVideos(),
        likes = 1200,
        subscribers = 35,
        following = FollowingData(realFollowingCount = 12),
        settings = SettingsData(),
        willBeDeleted = "",
        sex = "",
        hasPremium = false,
    )
}

internal object UserProfilePagerPreviewDataProvider {
    /**
     * Uploads come first, then likes. Each page pairs its tab icon with an empty-state image and
     * text, which EmptyPagerItem reads, and each has SUCCESS status and no other video settings.
     */
    val previewData = listOf(
        PagerData.Uploaded(
            icon = R.drawable.ic_profile_uploads,
            image = R.drawable.ic_empty_videos_upload,
            emptyTextRes = R.string.user_profile_empty_upload,
            videos = PagingVideos(loadingStatus = PagingVideos.LoadingStatus.SUCCESS),
        ),
        PagerData.Liked(
            icon = R.drawable.ic_profile_likes,
            image = R.drawable.ic_empty_videos_like,
            emptyTextRes = R.string.user_profile_empty_likes,
            videos = PagingVideos(loadingStatus = PagingVideos.LoadingStatus.SUCCESS),
        ),
    )
}
