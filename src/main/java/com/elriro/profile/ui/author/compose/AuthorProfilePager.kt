/*
 * Shows an author's profile pager and picks what each page displays: a loading spinner, an empty
 * placeholder, or the list of videos and streams. Each page takes its data from icons by page
 * index. Clicks on videos and streams pass straight through to the caller's callbacks.
 */
package com.elriro.profile.ui.author.compose

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.elriro.component.streaming.domain.models.StreamData
import com.elriro.profile.ui.compose.components.pager.PagerData
import com.elriro.profile.ui.compose.components.pager.ProfilePager
import com.elriro.profile.ui.compose.components.pager.pager_item.EmptyPagerItem
import com.elriro.profile.ui.compose.components.pager.pager_item.ProfilePagerItem
import com.elriro.uikit.compose.screen.load.LoadingIndicator
import com.elriro.uikit.compose.theme.VotTakTheme

/**
 * The item list reports visibility with two arguments, and only the position is forwarded. The
 * adapter is remembered with onVideoItemVisible as its key, so a new lambda is built only when
 * that callback changes.
 */
@Composable
fun AuthorProfilePager(
    modifier: Modifier = Modifier,
    icons: List<PagerData>,
    containerScrollState: ScrollState,
    onVideoItemClick: (Int, PagerData) -> Unit = { _, _ -> },
    onVideoItemVisible: (position: Int) -> Unit,
    onStreamItemClick: (StreamData) -> Unit
) {
    // The page index given to the content lambda is used directly as an index into icons, so it
    // must stay within icons' bounds.
    ProfilePager(
        modifier = modifier,
        icons = icons,
        containerScrollState = containerScrollState,
    ) { page ->
        val data = icons[page]
        // Initial loading is checked first, so a page that is still loading shows the spinner even
        // when it has no items yet.
        if (data.pagingVideos.isInitialLoading) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                LoadingIndicator()
            }
        } else if (data.isEmpty) {
            EmptyPagerItem(
                modifier = Modifier.fillMaxSize(),
                pagerData = data,
            )
        } else ProfilePagerItem(
            pagerData = data,
            onVideoItemClick = onVideoItemClick,
            onVideoItemVisible = remember(onVideoItemVisible) {
                { _, position ->
                    onVideoItemVisible(position)
                }
            },
            onStreamItemClick = onStreamItemClick,
        )
    }
}

@Composable
@Preview
private fun AuthorProfilePagerPreview() {
    VotTakTheme {
    }
}
