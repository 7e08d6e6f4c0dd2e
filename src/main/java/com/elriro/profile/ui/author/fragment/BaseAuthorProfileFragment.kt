/*
 * Hosts the author profile Compose screen inside a fragment and turns the screen's clicks into
 * navigation, dialogs and view-model calls. onAttach fills every lateinit dependency from Hilt
 * entry points, so they are ready before onCreateView builds the ComposeView and before any
 * callback can fire. The fragment-scoped view model is shared by the screen, the loadAuthor
 * methods and the click lambdas. Lambdas that need the author read its loaded info and do nothing
 * while it is null. Subclasses supply returnToVideos, which both the back button and the block
 * callback use.
 */
package com.elriro.profile.ui.author.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.prinotra.vottak.user.settings.di.UserSettingEntryPoint
import com.prinotra.vottak.user.settings.repository.get.UserSettingsRepository
import com.elriro.component.streaming.domain.models.StreamData
import com.elriro.navigator.auth.AuthNavigator
import com.elriro.navigator.auth.AuthNavigatorEntryPoint
import com.elriro.navigator.messenger.MessengerNavigator
import com.elriro.navigator.messenger.MessengerNavigatorEntryPoint
import com.elriro.navigator.paywall.PaywallNavigator
import com.elriro.navigator.paywall.PaywallNavigatorEntryPoint
import com.elriro.navigator.profile.AuthorProfileEntryPoint
import com.elriro.navigator.profile.AuthorProfileNavigator
import com.elriro.navigator.streaming.StreamingNavigator
import com.elriro.navigator.streaming.StreamingNavigatorEntryPoint
import com.elriro.navigator.user.actions.IUserActionsDialogManager
import com.elriro.navigator.user.actions.UserActionsDialogEntryPoint
import com.elriro.profile.ui.author.AuthorProfileViewModel
import com.elriro.profile.ui.author.compose.AuthorProfileScreen
import com.elriro.profile.ui.compose.components.pager.PagerData
import com.elriro.profile.ui.R
import com.elriro.uiKit.common.showMessage
import com.elriro.uiKit.common.openUrlInBrowser
import com.elriro.uikit.compose.theme.VotTakScreenTheme
import com.elriro.video.data_provider.VideoScreenData
import component.ads.implement.di.InterPageAdEntryPoint
import component.ads.implement.ui.inter_page.InterPageAdManager
import dagger.hilt.android.EntryPointAccessors

/**
 * Fragment which bases on [ComposeView] and realize [AuthorProfileScreen]
 * since this class is abstract you can extend it as you want
 */
abstract class BaseAuthorProfileFragment : Fragment() {
    /**
     * Like the other lateinit fields, this is assigned in onAttach; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var interPageAdManager: InterPageAdManager

    internal val authorProfileViewModel: AuthorProfileViewModel by viewModels()

    private lateinit var authorProfileNavigator: AuthorProfileNavigator

    private lateinit var streamingNavigator: StreamingNavigator

    /**
     * Unlike the other dependencies this one is public, so subclasses and outside code can reach
     * it once the fragment is attached.
     */
    lateinit var authNavigator: AuthNavigator

    private lateinit var messengerNavigator: MessengerNavigator

    private lateinit var paywallNavigator: PaywallNavigator

    private lateinit var userActionsManager: IUserActionsDialogManager

    private lateinit var userSettingsRepository: UserSettingsRepository

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties the composition to the view's lifecycle rather than the fragment's, so it is
            // released when the view is destroyed even if the fragment stays on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                VotTakScreenTheme {
                    // The click lambdas are property initializers, so they already exist when the
                    // content is set here.
                    AuthorProfileScreen(
                        authorProfileViewModel = authorProfileViewModel,
                        onNavigationBackClick = ::returnToVideos,
                        onOptionsClick = onOptionsClick,
                        onVideoItemClick = onVideoItemClick,
                        onFollowClick = onFollowClick,
                        onLinkClick = onLinkClick,
                        onSendMessageClick = onSendMessageClick,
                        onPremiumIconClick = onPremiumIconClick,
                        onStreamItemClick = onStreamItemClick
                    )
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Navigators and the dialog manager come from fragment-level entry points, while the ad
        // manager and settings repository come from application-level ones through the context.
        authNavigator = EntryPointAccessors.fromFragment(
            this,
            AuthNavigatorEntryPoint::class.java
        ).authNavigator
        userActionsManager = EntryPointAccessors.fromFragment(
            this,
            UserActionsDialogEntryPoint::class.java
        ).userActionDialog
        interPageAdManager =
            EntryPointAccessors.fromApplication(
                context,
                InterPageAdEntryPoint::class.java
            ).interPageAdManager
        authorProfileNavigator = EntryPointAccessors.fromFragment(
            this,
            AuthorProfileEntryPoint::class.java
        ).authorProfile
        messengerNavigator = EntryPointAccessors.fromFragment(
            this,
            MessengerNavigatorEntryPoint::class.java
        ).messengerNavigator
        userSettingsRepository = EntryPointAccessors.fromApplication(
            context,
            UserSettingEntryPoint::class.java
        ).userSettings
        paywallNavigator = EntryPointAccessors.fromFragment(
            this,
            PaywallNavigatorEntryPoint::class.java
        ).paywallNavigator
        streamingNavigator = EntryPointAccessors.fromFragment(
            this,
            StreamingNavigatorEntryPoint::class.java
        ).streamingNavigator
    }

    /**
     * Starts loading the current author and shows an inter-page ad if one is ready
     */
    fun loadAuthor() {
        authorProfileViewModel.getAuthor()
        // requireActivity throws if the fragment is detached, so both loadAuthor overloads must
        // run while attached.
        interPageAdManager.showIfReady(requireActivity())
    }

    /**
     * Starts loading the author by the specified name and shows an inter-page ad if one is ready
     */
    fun loadAuthor(authorName: String) {
        authorProfileViewModel.getAuthor(authorName)
        interPageAdManager.showIfReady(requireActivity())
    }

    fun onItemChanged(userName: String) {
        authorProfileViewModel.onItemChanged(userName)
    }

    /**
     * When called, returns in the previous screen
     * */
    abstract fun returnToVideos()

    /**
     * If no author has loaded yet, the options dialog is not shown. Blocking leaves the profile
     * through returnToVideos, and unblocking reloads the current author with the no-argument
     * getAuthor.
     */
    private val onOptionsClick: () -> Unit = {
        authorProfileViewModel.getLoadedAuthorInfo()?.also {
            userActionsManager.showUserActionsProfileDialog(
                manager = childFragmentManager,
                userId = it.id,
                blockCallback = { _ -> returnToVideos() },
                unblockCallback = { authorProfileViewModel.getAuthor() }
            )
        }
    }

    /**
     * The index is a position within the paged video list, so the video screen opens at the tapped
     * item; for example, index 3 starts on the fourth video.
     */
    private val onVideoItemClick: (Int, PagerData) -> Unit = { index, data ->
        authorProfileNavigator.toAuthorVideo(
            fragment = this,
            screenData = VideoScreenData.Author(data.pagingVideos.videos, index)
        )
    }

    private val onStreamItemClick: (StreamData) -> Unit = {
        streamingNavigator.toUserStreamFragment(fragment = this, streamId = it.streamId)
    }

    /**
     * Signed-in users toggle the follow state, and the view model calls the passed lambda on
     * failure to show a generic error. Guests get the auth bottom sheet instead.
     */
    private val onFollowClick: () -> Unit = {
        if (userSettingsRepository.isAuthorized()) {
            authorProfileViewModel.changeFollowingStatus {
                showMessage(requireContext().getString(R.string.error))
            }
        } else {
            authNavigator.toAuthBottomSheetFragment(fragment = this)
        }
    }

    /**
     * Hands the tapped link to the uiKit extension, which opens it in a browser from the host
     * activity.
     */
    private val onLinkClick: (String) -> Unit = {
        requireActivity().openUrlInBrowser(it)
    }

    /**
     * Uses the same sign-in gate as following. The chat opens only when author info is loaded,
     * using its id, username and AI flag.
     */
    private val onSendMessageClick: () -> Unit = {
        if (userSettingsRepository.isAuthorized()) {
            authorProfileViewModel.getLoadedAuthorInfo()?.also { authorLite ->
                messengerNavigator.toChatFragment(
                    fragment = this,
                    authorId = authorLite.id,
                    name = authorLite.username,
                    isAI = authorLite.isAI
                )
            }
        } else {
            authNavigator.toAuthBottomSheetFragment(fragment = this)
        }
    }

    /**
     * Unlike follow and message, this opens the paywall without a sign-in check, converting the
     * loaded info with toAuthorLite first.
     */
    private val onPremiumIconClick: () -> Unit = {
        authorProfileViewModel.getLoadedAuthorInfo()?.also { authorLite ->
            paywallNavigator.toPaywallFragment(fragment = this, authorLite.toAuthorLite())
        }
    }
}
