/*
 * Hosts the Compose notification screen and turns its list-position callbacks into navigation or
 * follow actions. Each callback asks NotificationListViewModel for data at a position and does
 * nothing when that lookup returns null. Otherwise it passes the result to one of the injected
 * navigators, or back to the view model.
 */
package com.elriro.component.notification.screen.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.elriro.component.notification.screen.ui.compose.NotificationScreen
import com.elriro.component.notification.screen.ui.viewmodel.NotificationListViewModel
import com.elriro.navigator.messenger.MessengerNavigator
import com.elriro.navigator.notification.NotificationNavigator
import com.elriro.navigator.profile.AuthorProfileNavigator
import com.elriro.uiKit.common.showMessage
import com.elriro.uikit.compose.theme.VotTakScreenTheme
import com.elriro.video.data_provider.VideoScreenData
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt injects the lateinit navigator fields, and reading one before injection throws
 * UninitializedPropertyAccessException.
 */
@AndroidEntryPoint(Fragment::class)
internal class NotificationListFragment : Hilt_NotificationListFragment() {

    @Inject
    lateinit var authorProfileNavigator: AuthorProfileNavigator

    @Inject
    lateinit var messengerNavigator: MessengerNavigator

    @Inject
    lateinit var notificationNavigator: NotificationNavigator

    /**
     * viewModels() scopes the view model to this fragment, so it survives configuration changes
     * while the Compose content is rebuilt.
     */
    private val notifListViewModel: NotificationListViewModel by viewModels()

    private val onItemClick: (Int) -> Unit = onItemClick@{ pos ->
        val username = notifListViewModel.getAuthorUsernameByPos(pos)?.username ?: return@onItemClick
        authorProfileNavigator.toAuthorIndependent(this, username)
    }

    private val onVideoClick: (Int) -> Unit = onVideoClick@{ pos ->
        val videoId = notifListViewModel.getVideoIdByPosition(pos) ?: return@onVideoClick
        val commentData = notifListViewModel.getCommentDataByPos(pos)
        notificationNavigator.toVideoNotificationFragment(
            requester = this,
            notificationData = VideoScreenData.Notification(
                videoId = videoId,
                commentId = commentData?.id,
                parentCommentId = commentData?.parentId
            )
        )
    }

    private val onFollowClick: (Int) -> Unit = { pos ->
        notifListViewModel.getAuthorUsernameByPos(pos)?.let { username ->

            notifListViewModel.changeFollowingStatus(username) {
                val errorText = requireContext().getString(R.string.error)
                showMessage(errorText)
            }
        }
    }

    private val onChatsClick: () -> Unit = {
        messengerNavigator.toChatsListFragment(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is tied to the fragment's view lifecycle rather than the fragment's
            // own, so it is disposed when the view is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                VotTakScreenTheme {
                    NotificationScreen(
                        vm = notifListViewModel,
                        onNavigateToProfile = { notifListViewModel },
                        onItemClick = onItemClick,
                        onVideoClick = onVideoClick,
                        onFollowClick = onFollowClick,
                        onChatsClick = onChatsClick,
                    )
                }
            }
        }
    }
}
