/*
 * Builds the author profile screen in Compose from a single AuthorProfileData value. A toolbar
 * stays fixed at the top, and below it a scrolling column holds the avatar, the counters, an
 * optional description, optional follow and message buttons, and a video pager. Every user action
 * leaves through a callback parameter, so the only state created here is the remembered scroll
 * state. The pager is given the full height measured by BoxWithConstraints, so it can fill the
 * viewport once the header above it has scrolled away.
 */
package com.elriro.profile.ui.author.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.elriro.component.profile.author.domain.model.AuthorProfileData
import com.elriro.component.streaming.domain.models.StreamData
import com.elriro.profile.ui.R
import com.elriro.profile.ui.compose.components.ProfileAvatar
import com.elriro.profile.ui.compose.components.ProfileDescription
import com.elriro.profile.ui.compose.components.SendMessageButton
import com.elriro.profile.ui.compose.components.counters.CounterData
import com.elriro.profile.ui.compose.components.counters.ProfileCountThings
import com.elriro.profile.ui.compose.components.pager.PagerData
import com.elriro.uikit.compose.theme.Dimens
import com.elriro.uikit.compose.theme.VotTakTheme

/**
 * The navigation, options and video click callbacks default to no-ops so callers may leave them
 * out; every other callback must be passed in.
 */
@Composable
@Suppress("LongMethod")
fun AuthorScreenContent(
    authorProfileData: AuthorProfileData,
    onNavigationBackClick: () -> Unit = {},
    onOptionsClick: () -> Unit = {},
    onVideoItemClick: (Int, PagerData) -> Unit = { _, _ -> },
    onFollowClick: () -> Unit,
    onLinkClick: (String) -> Unit,
    onSendMessageClick: () -> Unit,
    onVideoItemVisible: (Int) -> Unit,
    onPremiumIconClick: () -> Unit,
    onStreamItemClick: (StreamData) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The toolbar sits outside the scrolling column, so it keeps its place while the avatar,
        // counters and pager scroll under it.
        AuthorProfileToolbar(
            onNavigationBackClick = onNavigationBackClick,
            onOptionsClick = onOptionsClick,
            onPremiumIconClick = onPremiumIconClick,
            authorProfileData = authorProfileData
        )
        // BoxWithConstraints is used here for its maxHeight, which the pager below takes as its
        // fixed height.
        BoxWithConstraints {
            // The same scroll state drives this column and is passed to the pager as
            // containerScrollState, so both act on one scroll position.
            val state = rememberScrollState()
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(state),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // isStream is true only while activeStream is non-null. The click lambda reads
                // activeStream again and calls onStreamItemClick only when it is present, so
                // tapping the avatar with no stream does nothing.
                ProfileAvatar(
                    modifier = Modifier.padding(
                        top = 20.dp,
                        bottom = 16.dp
                    ),
                    imageUrl = authorProfileData.avatar,
                    name = authorProfileData.username,
                    isStream = authorProfileData.activeStream != null,
                    onStreamItemClick = {
                        authorProfileData.activeStream?.let(onStreamItemClick)
                    }
                )
                // Stacks counters, description and action row vertically. All three references are
                // created even when the description or the row is not composed.
                ConstraintLayout(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    val (countThings, description, actions) = createRefs()
                    Column(
                        modifier = Modifier.constrainAs(countThings) {
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        }
                    ) {
                        // Following is fed from subscribes and Follower from subscribers, so
                        // swapping these fields changes which count each label shows.
                        ProfileCountThings(
                            countThings = listOf(
                                CounterData.Likes(authorProfileData.likes),
                                CounterData.Following(authorProfileData.subscribes),
                                CounterData.Follower(authorProfileData.subscribers)
                            ),
                            modifier = Modifier
                        )
                    }

                    // The description is composed only when canShowDesc() returns true. When it is
                    // composed, it is pinned under the counters and centred between the parent
                    // edges.
                    if (authorProfileData.canShowDesc()) {
                        ProfileDescription(
                            modifier = Modifier.constrainAs(description) {
                                top.linkTo(countThings.bottom)
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                            },
                            description = authorProfileData.profileDescription,
                            clickable = authorProfileData.linkClickable,
                            onLinkClick = onLinkClick
                        )
                    }

                    // The follow and message buttons are left out entirely when isUser is true;
                    // the pager then follows the counters or description directly.
                    if (authorProfileData.isUser.not()) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 16.dp)
                                .constrainAs(actions) {
                                    // This repeats the check at the description so the row
                                    // attaches to whichever block is actually composed. For
                                    // example, when canShowDesc() is false the row links to
                                    // countThings.bottom instead of to a description that was
                                    // never placed. The two checks must stay in step.
                                    if (authorProfileData.canShowDesc()) {
                                        top.linkTo(description.bottom)
                                    } else {
                                        top.linkTo(countThings.bottom)
                                    }
                                },
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Both buttons receive the same isFollowing value, so they always show
                            // one shared follow state.
                            AuthorProfileFollowButton(
                                onClick = onFollowClick,
                                isFollowing = authorProfileData.isFollowing
                            )
                            Spacer(
                                modifier = Modifier.width(
                                    width = Dimens.paddingExtraSmall
                                )
                            )
                            SendMessageButton(
                                modifier = Modifier,
                                isFollowing = authorProfileData.isFollowing,
                                onClick = onSendMessageClick
                            )
                        }
                    }
                }

                // A bounded height is needed because verticalScroll lets its children measure with
                // unlimited height. Using maxHeight sizes the pager to the viewport below the
                // toolbar, plus its 24 dp top padding. The list has one entry, Uploaded, which
                // carries both the paged videos and any active stream, so the stream can also be
                // reached from the pager through onStreamItemClick.
                AuthorProfilePager(
                    modifier = Modifier
                        .padding(top = 24.dp)
                        .height(this@BoxWithConstraints.maxHeight),
                    icons = listOf(
                        PagerData.Uploaded(
                            icon = R.drawable.ic_profile_uploads,
                            image = R.drawable.ic_empty_videos_author,
                            emptyTextRes = R.string.author_profile_empty_upload,
                            videos = authorProfileData.pagingVideos,
                            activeStream = authorProfileData.activeStream
                        )
                    ),
                    containerScrollState = state,
                    onVideoItemClick = onVideoItemClick,
                    onVideoItemVisible = onVideoItemVisible,
                    onStreamItemClick = onStreamItemClick
                )
            }
        }
    }
}

@SdPhonePreview
@Composable
private fun AuthorScreenPreview() {
    VotTakTheme {
    }
}
