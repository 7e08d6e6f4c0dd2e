/*
 * Renders a screen of authors with a back-navigating app bar above a lazily composed, padded list.
 * Each row reports taps and follow clicks to the caller as its position in the list.
 */
package com.elriro.component.followings.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.elriro.component.profile.author_lite.domain.AuthorLiteData
import com.elriro.uikit.compose.theme.VotTakTheme

@Composable
fun FollowingScreenContent(
    list: List<AuthorLiteData>,
    onFollowClick: (Int) -> Unit,
    onItemClick: (Int) -> Unit,
    onNavigateBack: () -> Unit,
    title: String,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        FollowingAppBar(title = title, onNavigateBack = onNavigateBack)
        LazyColumn(
            contentPadding = PaddingValues(horizontal = 20.dp, vertical = 20.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Each row's click lambdas are remembered, keyed on the callback and index, so
            // recomposition reuses the same lambda instances unless either key changes. The
            // callbacks receive only the position, so the caller must look it up in the same list
            // it passed in.
            itemsIndexed(list) { index, data ->
                FollowingItem(
                    data = data,
                    onItemClick = remember(onItemClick, index) { { onItemClick.invoke(index) } },
                    onFollowClick = remember(onFollowClick, index) { { onFollowClick.invoke(index) } },
                )
            }
        }
    }
}

@Composable
@Preview
fun FollowersScreenPreview() {
    VotTakTheme {
        // With an empty list, the preview shows only the app bar titled Followers.
        FollowingScreenContent(
            list = emptyList(),
            onFollowClick = {},
            onItemClick = {},
            onNavigateBack = {},
            title = "Followers",
        )
    }
}
