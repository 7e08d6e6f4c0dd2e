/*
 * Shows a user profile screen by reading the view model's state and choosing a view from its
 * loading status: a loading screen, an error snackbar whose button asks the view model to load
 * again, or the profile content. On success the navigation callbacks are passed straight through.
 * A visibility callback tells the view model which pager index became visible, split by whether
 * the page holds liked or uploaded videos.
 */
package com.elriro.profile.ui.user.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.elriro.component.video.content.domain.params.VideoData
import com.elriro.profile.ui.R
import com.elriro.profile.ui.compose.components.pager.PagerData
import com.elriro.profile.ui.user.UserProfileState
import com.elriro.profile.ui.user.UserProfileViewModel
import com.elriro.uikit.compose.screen.error.ErrorScreenSnackBar
import com.elriro.uikit.compose.screen.load.LoadingScreen

import org.orbitmvi.orbit.compose.collectAsState

@Composable
internal fun UserProfileScreen(
    userProfileViewModel: UserProfileViewModel,
    onOptionsClick: () -> Unit,
    onUpdateBioClick: () -> Unit,
    onVideoItemClick: (Int, pagerData: PagerData) -> Unit,
    onVideoItemLongClick: (video: VideoData) -> Unit,
    onFollowersClick: () -> Unit,
    onFollowingClick: () -> Unit,
    onLinkClick: (String) -> Unit
) {
     val state = userProfileViewModel.collectAsState().value
    when (state.loadingStatus) {
        UserProfileState.LoadingStatus.LOADING -> LoadingScreen()
        UserProfileState.LoadingStatus.ERROR -> ErrorScreenSnackBar(
            errorMessage = stringResource(R.string.error),
            buttonMessage = stringResource(R.string.button_repeat),
            onButtonClick = { userProfileViewModel.tryLoadUserProfileAgain() }
        )

        UserProfileState.LoadingStatus.SUCCESS -> {
            // The !! means SUCCESS must only be set once userProfileData is non-null, or this
            // throws a NullPointerException.
            UserProfileScreenContent(
                userProfileData = state.userProfileData!!,
                onOptionsClick = onOptionsClick,
                onUpdateBioClick = onUpdateBioClick,
                onVideoItemClick = onVideoItemClick,
                onVideoItemLongClick = onVideoItemLongClick,
                onFollowersClick = onFollowersClick,
                onFollowingClick = onFollowingClick,
                onLinkClick = onLinkClick,
            ) { pagerData, index ->
                if (pagerData is PagerData.Liked) {
                    // Liked pages report to onFavoriteVideoVisible and uploaded pages to
                    // onUploadVideoVisible; any other PagerData subtype is ignored.
                    userProfileViewModel.onFavoriteVideoVisible(index)
                } else if (pagerData is PagerData.Uploaded) {
                    userProfileViewModel.onUploadVideoVisible(index)
                }
            }
        }

        else -> {
        }
    }
}
