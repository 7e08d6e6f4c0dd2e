/*
 * Shows one tab per PagerData icon above a HorizontalPager, and leaves what each page holds to
 * itemScreen, which gets the page index. A nested scroll connection sits on the column. Upward
 * scrolls from a page are spent on containerScrollState first, so the outer profile column scrolls
 * until it can go no further, and only the rest reaches the page.
 */
package com.elriro.profile.ui.compose.components.pager

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.res.painterResource
import kotlinx.coroutines.launch

/**
 * The tabs (one icon per page) over a horizontal pager. Scrolling a page up first scrolls the
 * profile column given as [containerScrollState] until the tabs reach the top.
 */
@Composable
fun ProfilePager(
    modifier: Modifier = Modifier,
    icons: List<PagerData>,
    containerScrollState: ScrollState,
    itemScreen: @Composable (page: Int) -> Unit,
) {
    // The page count is read from icons.size through a lambda, so the number of pages follows the
    // current list.
    val pagerState = rememberPagerState { icons.size }
    val scope = rememberCoroutineScope()
    val nestedScroll = object : NestedScrollConnection {
        override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
            // The connection takes only upward drags (negative y), and only while the outer column
            // can still scroll forward. Downward drags, and any drag once the column is fully
            // scrolled, pass untouched to the page.
            if (available.y >= 0 || !containerScrollState.canScrollForward) return Offset.Zero
            // dispatchRawDelta takes a positive amount to scroll forward and returns the part it
            // used; negating that part reports it as consumed. Example: with available.y at -100
            // and 40 px left in the column, the column scrolls 40 and the call returns (0, -40),
            // so -60 reaches the page.
            return Offset(0f, -containerScrollState.dispatchRawDelta(-available.y))
        }
    }
    Column(modifier = modifier.nestedScroll(nestedScroll)) {
        // With a single page, the tab row is left out and the pager fills the column alone.
        if (icons.size > 1) {
            TabRow(selectedTabIndex = pagerState.currentPage) {
                icons.forEachIndexed { index, data ->
                    Tab(
                        selected = pagerState.currentPage == index,
                        onClick = { scope.launch { pagerState.animateScrollToPage(index) } },
                        icon = {
                            Icon(
                                painter = painterResource(data.icon),
                                contentDescription = null,
                                tint = MaterialTheme.colorScheme.onSurface,
                            )
                        },
                    )
                }
            }
        }
        // weight(1f) gives the pager all the height left below the tab row.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
        ) { page ->
            itemScreen(page)
        }
    }
}
