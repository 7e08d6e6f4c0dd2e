/*
 * Renders a user's own profile screen from one UserProfileData snapshot: a toolbar above a
 * vertically scrolling column with the avatar, counters, an optional description, an edit button
 * and a two-tab video pager. Every tap is forwarded to a caller-supplied lambda, so the screen
 * changes nothing itself. The only state created here is the column's scroll state, which is also
 * handed to the pager so the inner lists can work with the outer scroll. BoxWithConstraints
 * measures the height left below the toolbar, and the pager is sized to exactly that height.
 */
package com.elriro.profile.ui.user.compose

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.elriro.component.video.content.domain.params.VideoData
import com.elriro.composent.profile.user.domain.data.model.UserProfileData
import com.elriro.profile.ui.R
import com.elriro.profile.ui.compose.components.ProfileAvatar
import com.elriro.profile.ui.compose.components.ProfileDescription
import com.elriro.profile.ui.compose.components.counters.CounterData
import com.elriro.profile.ui.compose.components.counters.ProfileCountThings
import com.elriro.profile.ui.compose.components.pager.PagerData
import com.elriro.uikit.compose.theme.VotTakTheme

@Composable
internal fun UserProfileScreenContent(
    userProfileData: UserProfileData,
    onOptionsClick: () -> Unit,
    onUpdateBioClick: () -> Unit,
    onVideoItemClick: (Int, PagerData) -> Unit,
    onVideoItemLongClick: (VideoData) -> Unit,
    onFollowersClick: () -> Unit,
    onFollowingClick: () -> Unit,
    onLinkClick: (String) -> Unit,
    onVideoItemVisible: (PagerData, Int) -> Unit,
) {
    val avatarTopPadding = 20.dp
    // This value also serves as the edit button's top padding, so changing it moves both gaps of
    // 16.dp.
    val avatarBottomPadding = 16.dp
    val likesPagerTopPadding = 24.dp

    Column {

        // The toolbar sits outside the scrolling column, so it stays fixed while the content below
        // scrolls.
        UserProfileToolbar(
            onOptionsClick = onOptionsClick,
            username = userProfileData.name,
            hasPremium = userProfileData.hasPremium,
        )

        BoxWithConstraints {
            // This is read outside the verticalScroll column because that column gives its
            // children unbounded height. The pager needs a finite height, so it uses the space
            // measured here instead.
            val height = maxHeight

            // The state is remembered across recompositions and shared with the pager below, which
            // keeps the pager tied to the column's scroll position.
            val scrollState = rememberScrollState()

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // Both the avatar image and its edit control call onUpdateBioClick, so they lead
                // to the same action.
                ProfileAvatar(
                    modifier = Modifier.padding(
                        top = avatarTopPadding,
                        bottom = avatarBottomPadding
                    ),
                    imageUrl = userProfileData.avatar,
                    name = userProfileData.username,
                    onImageClick = onUpdateBioClick,
                    onAvatarEditClick = onUpdateBioClick
                )

                // The list is rebuilt on each recomposition. Likes gets no click handler. The
                // following count comes from realFollowingCount, not from the following object
                // itself.
                val countersData = listOf(
                    CounterData.Likes(userProfileData.likes),
                    CounterData.Following(userProfileData.following.realFollowingCount, onFollowingClick),
                    CounterData.Follower(userProfileData.subscribers, onFollowersClick),
                )

                ProfileCountThings(countersData)

                // When canShowDescription returns false, the edit button follows the counters
                // directly.
                if (userProfileData.canShowDescription()) {
                    ProfileDescription(
                        description = userProfileData.profileDescription,
                        onUpdateBioClick = onUpdateBioClick,
                        onLinkClick = onLinkClick,
                        clickable = true
                    )
                }

                UserProfileEditButton(
                    modifier = Modifier.padding(
                        top = avatarBottomPadding,
                    ),
                    onUpdateBioClick = onUpdateBioClick
                )

                // The pager takes the full available height so its lists scroll together with the column
                UserProfilePager(
                    modifier = Modifier
                        .padding(top = likesPagerTopPadding)
                        .height(height),
                    icons = listOf(
                        PagerData.Uploaded(
                            icon = R.drawable.ic_profile_uploads,
                            image = R.drawable.ic_empty_videos_upload,
                            emptyTextRes = R.string.user_profile_empty_upload,
                            videos = userProfileData.uploadedVideos,
                        ),
                        PagerData.Liked(
                            icon = R.drawable.ic_profile_likes,
                            image = R.drawable.ic_empty_videos_like,
                            emptyTextRes = R.string.user_profile_empty_likes,
                            videos = userProfileData.favoriteVideos,
                        )
                    ),
                    containerScrollState = scrollState,
                    onVideoItemClick = onVideoItemClick,
                    onVideoItemLongClick = onVideoItemLongClick,
                    onVideoItemVisible = onVideoItemVisible
                )
            }
        }
    }
}

/**
 * Shows the screen inside VotTakTheme with sample profile data and callbacks that do nothing.
 */
@Composable
private fun UserScreenContentPreview() {
    VotTakTheme {
        // The click and visibility lambdas accept their parameters but ignore them, which is
        // enough for a static render.
        UserProfileScreenContent(
            userProfileData = UserProfileDataPreviews.userProfileData(),
            onOptionsClick = {},
            onUpdateBioClick = {},
            onVideoItemClick = { position, pagerData -> },
            onVideoItemLongClick = {},
            onFollowersClick = {},
            onFollowingClick = {},
            onLinkClick = {},
            onVideoItemVisible = { pagerData, index -> },
        )
    }
}
