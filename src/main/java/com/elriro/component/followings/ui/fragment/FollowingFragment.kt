/*
 * Shows the list of followed authors as a Compose screen inside a fragment and passes UI events to
 * FollowingViewModel. Each time the view is created it starts a load, then builds a ComposeView
 * whose FollowingScreen gets the view model and three callbacks: toggle follow status, item click
 * and back. On a successful toggle the changed author goes to onFollowingChanged; on failure a
 * generic error string is shown.
 */
package com.elriro.component.followings.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.elriro.component.followings.ui.R
import com.elriro.component.followings.ui.compose.following.FollowingScreen
import com.elriro.component.followings.ui.viewmodel.following.FollowingViewModel
import com.elriro.uiKit.common.navigateBack
import com.elriro.uiKit.common.showMessage
import com.elriro.uikit.compose.theme.VotTakScreenTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFollowingsFragment::class)
internal class FollowingFragment : Hilt_FollowingFragment() {

    /**
     * Scoped to the fragment by viewModels(), so the same instance, and its loaded state, survives
     * view recreation.
     */
    val followingViewModel: FollowingViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs on every onCreateView, so returning to this fragment reloads the list even when the
        // view model already holds data.
        followingViewModel.loadFollowing()
        return ComposeView(requireContext()).apply {
            setContent {
                VotTakScreenTheme {
                    FollowingScreen(
                        followingViewModel,
                        { authorLiteData ->
                            followingViewModel.changeFollowingStatus(
                                authorLiteData,
                                onError = { showMessage(context.getString(R.string.error)) },
                                onSuccess = {
                                    followingViewModel.onFollowingChanged(it)
                                }
                            )
                        },
                        { authorLiteData ->
                            onItemClicked(authorLiteData)
                        },
                        { navigateBack() }
                    )
                }
            }
        }
    }
}
