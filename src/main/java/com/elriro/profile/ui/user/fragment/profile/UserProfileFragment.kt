/*
 * Hosts the user profile as a Compose screen and wires the screen's click callbacks to injected
 * navigators. The profile view model is scoped to the activity, so its state outlives this
 * fragment's view. Each time the view is created, the fragment asks the view model to load the
 * profile. Once the view exists, it tries to show an interstitial ad.
 */
package com.elriro.profile.ui.user.fragment.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.elriro.component.video.content.domain.params.VideoData
import com.elriro.navigator.following.FollowingNavigator
import com.elriro.navigator.user.UserProfileNavigation
import com.elriro.profile.ui.compose.components.pager.PagerData
import com.elriro.profile.ui.user.UserProfileViewModel
import com.elriro.profile.ui.user.compose.UserProfileScreen
import com.elriro.uiKit.common.openUrlInBrowser
import com.elriro.uikit.compose.theme.VotTakScreenTheme
import com.elriro.video.data_provider.VideoScreenData
import component.ads.implement.ui.inter_page.InterPageAdManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class UserProfileFragment : Hilt_UserProfileFragment() {

    @Inject
    lateinit var followingNavigator: FollowingNavigator

    @Inject
    lateinit var interPageAdManager: InterPageAdManager

    @Inject
    lateinit var userProfileNavigation: UserProfileNavigation

    /**
     * Activity-scoped: the same instance is shared with other fragments of the host activity and
     * survives this fragment's view being destroyed.
     */
    private val userProfileViewModel by activityViewModels<UserProfileViewModel>()

    /**
     * Opens the liked or uploaded video feed with every video paged in so far and the tapped
     * index, so position 3 selects the fourth loaded video.
     */
    private val onVideoItemClick: (Int, PagerData) -> Unit = { position, data ->
        when (data) {
            is PagerData.Liked -> {
                userProfileNavigation.toUserLikedVideos(
                    this, VideoScreenData.UserLiked(
                        videos = data.pagingVideos.videos, selectedPos = position
                    )
                )
            }

            is PagerData.Uploaded -> {
                userProfileNavigation.toUserUploadedVideos(
                    this, VideoScreenData.UserUploaded(
                        videos = data.pagingVideos.videos, selectedPos = position
                    )
                )
            }
        }
    }

    /**
     * Deletion is deferred: the view model is called only if the dialog invokes the passed
     * callback.
     */
    private val onItemLongClick: (VideoData) -> Unit = { videoData ->
        userProfileNavigation.dialogDeleteVideo(
            this, { userProfileViewModel.deleteVideo(videoData) }
        )
    }

    private val onFollowersClick: () -> Unit = { followingNavigator.toFollowersScreen(this) }

    private val onFollowingClick: () -> Unit = { followingNavigator.toFollowingScreen(this) }

    private val onLinkClick: (link: String) -> Unit = { url ->
        requireActivity().openUrlInBrowser(url)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Runs on every view creation, including returns from the back stack, so the profile is
        // reloaded each time.
        userProfileViewModel.loadUserProfile()

        return ComposeView(requireContext()).apply {
            // Ties the composition to the fragment's view lifecycle rather than the fragment, so
            // it is disposed when the view is torn down.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                VotTakScreenTheme {
                    UserProfileScreen(
                        userProfileViewModel,
                        { userProfileNavigation.dialogDeleteProfile(this@UserProfileFragment) },
                        { userProfileNavigation.dialogDeleteProfileQuestion(this@UserProfileFragment) },
                        onVideoItemClick,
                        onItemLongClick,
                        onFollowersClick,
                        onFollowingClick,
                        onLinkClick
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called after the view exists; whether an ad appears depends on the manager having one
        // ready.
        interPageAdManager.showIfReady(requireActivity())
    }
}
