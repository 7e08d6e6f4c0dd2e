package com.elriro.profile.ui.author.compose

import androidx.compose.ui.tooling.preview.Preview
import com.elriro.component.profile.author.domain.model.AuthorProfileData
import com.elriro.component.video.content.domain.params.PagingVideos

/** A phone-sized preview. */
@Preview(showBackground = true, widthDp = 360, heightDp = 640)
annotation class SdPhonePreview

/** Sample data for the author-profile previews. */
internal fun mockAuthorProfileData() = AuthorProfileData(
    id = 2,
    username = "sample_author",
    name = "Sample Author",
    profileDescription = "Videos every day",
    instagram = "",
    facebook = "",
    avatar = "",
    pagingVideos = PagingVideos(),
    activeStream = null,
    likes = 5400,
    subscribers = 120,
    subscribes = 16,
    isFollowing = false,
    isSubscriber = false,
    hasPremium = true,
)
