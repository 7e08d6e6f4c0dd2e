/*
 * Shows the author profile by reading the view model's state and choosing one of three views from
 * its load state: a loading screen, the profile content, or an error snackbar with a retry action.
 * Most callbacks pass straight through to AuthorScreenContent. Video item visibility is the
 * exception: it goes back to authorProfileViewModel.onVideoItemVisible, so the view model learns
 * which items are on screen.
 */
package com.elriro.profile.ui.author.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import com.elriro.component.streaming.domain.models.StreamData
import com.elriro.profile.ui.author.AuthorProfileState
import com.elriro.profile.ui.author.AuthorProfileViewModel
import com.elriro.profile.ui.compose.components.pager.PagerData
import com.elriro.profile.ui.R
import com.elriro.uikit.compose.screen.error.ErrorScreenSnackBar
import com.elriro.uikit.compose.screen.load.LoadingScreen
import org.orbitmvi.orbit.compose.collectAsState

@Composable
internal fun AuthorProfileScreen(
    authorProfileViewModel: AuthorProfileViewModel,
    onNavigationBackClick: () -> Unit = {},
    onOptionsClick: () -> Unit = {},
    onVideoItemClick: (position: Int, pagerData: PagerData) -> Unit = { _, _ -> },
    onFollowClick: () -> Unit,
    onLinkClick: (link: String) -> Unit,
    onSendMessageClick: () -> Unit,
    onPremiumIconClick: () -> Unit,
    onStreamItemClick: (StreamData) -> Unit
) {
    // Delegated with by, so the when below runs again each time the view model's container emits a
    // new state.
    val state by authorProfileViewModel.collectAsState()

    // Any load state not matched below falls to the else branch and draws nothing.
    when (state.loadState) {
        AuthorProfileState.LoadState.LOADING -> LoadingScreen()

        AuthorProfileState.LoadState.SUCCESS -> {
            // Assumes authorProfileData is non-null whenever loadState is SUCCESS; a null value
            // here throws during composition.
            val authorProfileData = state.authorProfileData!!
            AuthorScreenContent(
                authorProfileData = authorProfileData,
                onNavigationBackClick = onNavigationBackClick,
                onOptionsClick = onOptionsClick,
                onVideoItemClick = onVideoItemClick,
                onFollowClick = onFollowClick,
                onLinkClick = onLinkClick,
                onSendMessageClick = onSendMessageClick,
                onVideoItemVisible = {
                    authorProfileViewModel.onVideoItemVisible(it)
                },
                onPremiumIconClick = onPremiumIconClick,
                onStreamItemClick = onStreamItemClick
            )
        }

        AuthorProfileState.LoadState.ERROR -> ErrorScreenSnackBar(
            stringResource(R.string.error),
            stringResource(R.string.button_repeat)
        ) {
            // The retry action calls getAuthor again, and the screen then follows whatever load
            // state that call produces.
            authorProfileViewModel.getAuthor()
        }

        else -> Unit
    }
}
