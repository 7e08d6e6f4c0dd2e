package com.elriro.auth.ui.components.sign_up

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.elriro.uikit.compose.theme.Dimens
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

@Composable
fun <T> WheelPicker(
    modifier: Modifier = Modifier,
    items: List<T>,
    itemHeight: Dp,
    initialItem: T? = null,
    visibleItemsCount: Int,
    onItemSelected: (T) -> Unit
) {
    // Empty slots before and after the items so the first and last ones can reach the middle
    val placeHoldersCount = 1
    // Each real item sits at its index plus placeHoldersCount. The null rows render blank and are
    // never reported as selected.
    val newItems =
        List<T?>(placeHoldersCount) { null } + items + List<T?>(placeHoldersCount) { null }
    val visibleItemsMiddle = visibleItemsCount / 2
    // A null initialItem, or one not found in items, falls back to index 0, the leading
    // placeholder, and the wheel starts at the top. Nothing is highlighted until the first scroll
    // report.
    val startIndex = initialItem
        ?.let { newItems.indexOf(it).takeIf { index -> index != -1 } } ?: 0

    var lastSelectedItem by remember { mutableStateOf(newItems[startIndex]) }

    // Starting one row above the chosen item puts it in the middle row when visibleItemsCount is 3
    // (visibleItemsMiddle 1). For example, an item at newItems index 5 gives first visible index
    // 4. The list takes no negative index, so the fallback index 0 starts at 0.
    val listState = rememberLazyListState(initialFirstVisibleItemIndex = (startIndex - 1).coerceAtLeast(0))
    val flingBehavior = rememberSnapFlingBehavior(lazyListState = listState)

    // Keyed only on listState, so the collector keeps the onItemSelected passed when it started.
    LaunchedEffect(listState) {
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.firstOrNull() }
            .filterNotNull()
            .map { firstVisibleItem ->
                // Once the first visible item is scrolled more than halfway out, the next one is in the middle
                val scrolledPastHalf = -firstVisibleItem.offset > itemHeight.value / 2
                // For example, first visible index 4, middle 1, scrolled past half: index 6.
                val index = listState.firstVisibleItemIndex + visibleItemsMiddle +
                    if (scrolledPastHalf) 1 else 0
                // getOrNull gives null past the end. Nulls and placeholders are dropped below, and
                // distinctUntilChanged reports only a change of middle item.
                newItems.getOrNull(index)
            }
            .filterNot { it == null }
            .distinctUntilChanged()
            .collectLatest {
                lastSelectedItem = it
                it?.let(onItemSelected)
            }
    }
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(itemHeight * visibleItemsCount),
        contentAlignment = Alignment.TopStart
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            state = listState,
            horizontalAlignment = Alignment.CenterHorizontally,
            flingBehavior = flingBehavior
        ) {
            items(newItems.size) { index ->
                val item = newItems[index]
                Box(
                    modifier = Modifier
                        .height(itemHeight)
                        .fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    // Highlighting compares by equality, so every item equal to the selected one
                    // is highlighted.
                    Text(
                        text = item?.toString().orEmpty(),
                        color = if (item == lastSelectedItem) {
                            MaterialTheme.colorScheme.onSurface
                        } else {
                            MaterialTheme.colorScheme.outline
                        }
                    )
                }
            }
        }

        // The dividers bracket the middle row, offset from the Box top. With 3 rows of 50.dp they
        // sit at 50.dp and 100.dp in a 150.dp box.
        WheelPickerDivider(offset = itemHeight * visibleItemsMiddle)
        WheelPickerDivider(offset = itemHeight * (visibleItemsMiddle + 1))
    }
}

@Composable
private fun WheelPickerDivider(
    offset: Dp
) {
    HorizontalDivider(
        modifier = Modifier
            .offset(x = 0.dp, y = offset),
        thickness = Dimens.wheelPickerDividerThickness,
        color = MaterialTheme.colorScheme.outline
    )
}
