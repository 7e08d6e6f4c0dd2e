/*
 * Builds the followers screen as a Compose view that starts loading followers as soon as its view
 * is created. A follow toggle goes through the following view model. On success the result is
 * passed back to the followers view model so the list reflects it, and on failure an error message
 * is shown. Item clicks reuse the base fragment's profile navigation, and back clicks navigate
 * back.
 */
package com.elriro.component.followings.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.elriro.component.followings.ui.R
import com.elriro.component.followings.ui.compose.followers.FollowersScreen
import com.elriro.component.followings.ui.viewmodel.followers.FollowersViewModel
import com.elriro.component.followings.ui.viewmodel.following.FollowingViewModel
import com.elriro.uiKit.common.navigateBack
import com.elriro.uiKit.common.showMessage
import com.elriro.uikit.compose.theme.VotTakScreenTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFollowingsFragment::class)
class FollowersFragment : Hilt_FollowersFragment() {

    /**
     * Both view models are scoped to this fragment, so they survive configuration changes but are
     * cleared when the fragment is destroyed.
     */
    private val followersViewModel: FollowersViewModel by viewModels()
    private val followingViewModel: FollowingViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This runs on every view creation, including a return from the back stack, so the list
        // reloads each time.
        followersViewModel.loadFollowers()
        return ComposeView(requireContext()).apply {
            setContent {
                VotTakScreenTheme {
                    FollowersScreen(
                        viewModel = followersViewModel,
                        onChangeFollowingStatus = { authorData ->
                            followingViewModel.changeFollowingStatus(
                                authorLiteData = authorData,
                                onError = {
                                    showMessage(context.getString(R.string.error))
                                },
                                onSuccess = {
                                    followersViewModel.onFollowingChanged(it)
                                },
                            )
                        },
                        onItemClicked = { onItemClicked(it) },
                        onBackClicked = { navigateBack() },
                    )
                }
            }
        }
    }
}
