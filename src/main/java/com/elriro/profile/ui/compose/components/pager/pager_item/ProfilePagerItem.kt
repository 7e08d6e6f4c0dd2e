/*
 * Lays out one profile tab as a scrolling three-column grid of 9:16 thumbnails and reports scroll
 * progress to its caller. A snapshot flow over the grid state's last visible index calls back with
 * the current PagerData. A tap sends the tapped video's list index with the whole PagerData, and a
 * long press sends the VideoData that toVideoData gives. Only an Uploaded page can carry an active
 * stream, and that stream then takes the grid's first cell, ahead of the videos.
 */
package com.elriro.profile.ui.compose.components.pager.pager_item

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import kotlinx.coroutines.flow.filterNotNull
import com.elriro.component.streaming.domain.models.StreamData
import com.elriro.component.video.content.domain.params.VideoData
import com.elriro.profile.ui.R
import com.elriro.profile.ui.compose.components.pager.PagerData
import com.elriro.uiKit.common.formatNumber
import com.elriro.uikit.compose.theme.Gray300
import com.elriro.uikit.compose.theme.Pink900
import com.elriro.uikit.compose.theme.white

/**
 * The page's videos in a three-column grid, a live stream first when the page has one. The last
 * visible position is reported as it changes, so the owner can load the next page.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ProfilePagerItem(
    pagerData: PagerData,
    onVideoItemClick: (Int, PagerData) -> Unit,
    onVideoItemLongClick: (VideoData) -> Unit = {},
    onVideoItemVisible: (PagerData, Int) -> Unit,
    onStreamItemClick: (StreamData) -> Unit = {},
) {
    // rememberLazyGridState is remembered and saved, so the scroll position survives
    // recompositions with new pagerData.
    val gridState = rememberLazyGridState()
    // rememberUpdatedState lets the long-lived effect below read the newest pagerData and callback
    // without being restarted when they change.
    val currentData by rememberUpdatedState(pagerData)
    val currentOnVisible by rememberUpdatedState(onVideoItemVisible)
    // Keyed on gridState alone, so the collector starts once for this grid and is not relaunched
    // when the parameters change.
    LaunchedEffect(gridState) {
        // snapshotFlow emits only when the index differs from its last value, and an empty grid
        // gives null, which is filtered out. The index counts the stream cell too, so with a
        // stream present a last visible index of 10 is the tenth video.
        snapshotFlow { gridState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
            .filterNotNull()
            .collect { currentOnVisible(currentData, it) }
    }
    // Any other PagerData subtype, or an Uploaded page without an active stream, yields null and
    // so no stream cell.
    val stream = (pagerData as? PagerData.Uploaded)?.activeStream
    LazyVerticalGrid(
        modifier = Modifier.testTag("profileVideos"),
        state = gridState,
        columns = GridCells.Fixed(3),
        horizontalArrangement = Arrangement.spacedBy(1.dp),
        verticalArrangement = Arrangement.spacedBy(1.dp),
    ) {
        if (stream != null) {
            item {
                // This cell has the same 9:16 aspect and gray backing as the video cells, so it
                // lines up in the grid while its frame loads.
                Box(
                    modifier = Modifier
                        .aspectRatio(9f / 16f)
                        .background(Gray300)
                        .combinedClickable(onClick = { onStreamItemClick(stream) }),
                ) {
                    AsyncImage(
                        model = stream.firstFrameUrl,
                        contentDescription = null,
                        contentScale = ContentScale.Crop,
                    )
                    // The outer padding insets the label from the corner, then the pink background
                    // is drawn and the inner padding widens the chip around the text; reordering
                    // these would change what the pink covers.
                    Text(
                        modifier = Modifier
                            .align(Alignment.TopStart)
                            .padding(4.dp)
                            .background(Pink900)
                            .padding(horizontal = 4.dp),
                        text = stringResource(R.string.profile_live),
                        color = white,
                        style = MaterialTheme.typography.labelMedium,
                    )
                }
            }
        }
        // index is the position in the video list, not in the grid, so a stream cell ahead of the
        // videos does not shift what onVideoItemClick receives.
        itemsIndexed(pagerData.pagingVideos.videos) { index, item ->
            val videoData = item.toVideoData()
            // Each video cell carries the same test tag so tests can count or pick them; the
            // stream cell has none.
            Box(
                modifier = Modifier
                    .testTag("profileVideo")
                    .aspectRatio(9f / 16f)
                    .background(Gray300)
                    .combinedClickable(
                        onClick = { onVideoItemClick(index, pagerData) },
                        onLongClick = { videoData?.let(onVideoItemLongClick) },
                    ),
            ) {
                // When toVideoData gives null, the cell stays a bare gray tile. A tap still
                // reports its index, but a long press does nothing.
                if (videoData != null) {
                    AsyncImage(
                        model = videoData.firstFrame,
                        contentDescription = null,
                        contentScale = ContentScale.Crop,
                    )
                    Text(
                        modifier = Modifier
                            .align(Alignment.BottomStart)
                            .padding(4.dp),
                        text = videoData.likes.formatNumber(),
                        color = white,
                        style = MaterialTheme.typography.labelMedium,
                    )
                }
            }
        }
    }
}
