/*
 * Shows a profile pager in which each page displays a loading indicator, an empty placeholder or a
 * video list, depending on that page's PagerData. UserProfilePager leaves paging and scrolling to
 * ProfilePager and only supplies each page's content, forwarding the click, long-click and
 * visibility callbacks to ProfilePagerItem. A preview composable renders it in the app theme with
 * sample data.
 */
package com.elriro.profile.ui.user.compose

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.elriro.component.video.content.domain.params.VideoData
import com.elriro.profile.ui.compose.components.pager.PagerData
import com.elriro.profile.ui.compose.components.pager.ProfilePager
import com.elriro.profile.ui.compose.components.pager.pager_item.EmptyPagerItem
import com.elriro.profile.ui.compose.components.pager.pager_item.ProfilePagerItem
import com.elriro.uikit.compose.screen.load.LoadingIndicator
import com.elriro.uikit.compose.theme.VotTakTheme

/**
 * The click and long-click handlers default to no-ops, while onVideoItemVisible must always be
 * supplied by the caller.
 */
@Composable
internal fun UserProfilePager(
    modifier: Modifier = Modifier,
    icons: List<PagerData>,
    containerScrollState: ScrollState,
    onVideoItemClick: (Int, PagerData) -> Unit = { _, _ -> },
    onVideoItemLongClick: (VideoData) -> Unit = {},
    onVideoItemVisible: (pagerData: PagerData, index: Int) -> Unit,
) {
    // The page index is used directly as an index into icons, so every page index must fall within
    // the bounds of icons.
    ProfilePager(
        modifier = modifier,
        icons = icons,
        containerScrollState = containerScrollState,
        itemScreen = { page ->
            val current = icons[page]
            when {
                // Initial loading is checked first, so a page that is still loading shows the
                // spinner even when isEmpty is also true.
                current.pagingVideos.isInitialLoading -> Row(
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .fillMaxSize(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top,
                ) {
                    LoadingIndicator()
                }

                // This branch is reached only after initial loading has finished, and an empty
                // page gets the placeholder instead of the video list.
                current.isEmpty -> EmptyPagerItem(
                    modifier = Modifier.fillMaxSize(),
                    pagerData = current,
                )

                else -> ProfilePagerItem(
                    pagerData = current,
                    onVideoItemClick = onVideoItemClick,
                    // Pages that don't allow long clicks get a no-op handler
                    onVideoItemLongClick = if (current.canLongClick) {
                        onVideoItemLongClick
                    } else {
                        { }
                    },
                    onVideoItemVisible = onVideoItemVisible,
                )
            }
        },
    )
}

@Composable
@Preview
fun UserPagerPreview() {
    VotTakTheme {
        // The long-click handler is left at its default no-op here.
        UserProfilePager(
            icons = UserProfilePagerPreviewDataProvider.previewData,
            containerScrollState = rememberScrollState(),
            onVideoItemClick = { _, _ -> },
            onVideoItemVisible = { _, _ -> },
        )
    }
}
