/*
 * Followers screen. It renders FollowersViewModel's Orbit state through the shared list content
 * and maps index-based callbacks back to authors. This composable never loads the list or performs
 * the follow change itself; both are left to the view model and the caller.
 */
package com.elriro.component.followings.ui.compose.followers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import com.elriro.component.followings.ui.R
import com.elriro.component.followings.ui.compose.FollowingScreenContent
import com.elriro.component.followings.ui.viewmodel.followers.FollowersViewModel
import com.elriro.component.profile.author_lite.domain.AuthorLiteData
import org.orbitmvi.orbit.compose.collectAsState

@Composable
fun FollowersScreen(
    viewModel: FollowersViewModel,
    onChangeFollowingStatus: (AuthorLiteData) -> Unit,
    onItemClicked: (AuthorLiteData) -> Unit,
    onBackClicked: () -> Unit,
) {
    val state by viewModel.collectAsState()
    // state is delegated, so each callback reads the current state.followings when it runs and
    // uses the given row index into that list.
    FollowingScreenContent(
        list = state.followings,
        onFollowClick = { onChangeFollowingStatus(state.followings[it]) },
        onItemClick = { onItemClicked(state.followings[it]) },
        onNavigateBack = onBackClicked,
        title = stringResource(R.string.followers_title),
    )
}
