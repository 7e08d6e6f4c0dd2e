/*
 * Holds the push-notification flags for the settings screen. On first attach it reads them from
 * the profile view model and pushes every flag to the view. Each toggle then updates the local
 * copy and sends the whole set to the server. On success the cached profile is marked stale; on
 * failure the old copy is restored, the switches are redrawn and a retry is handed to the network
 * error handler.
 */
package com.elriro.component.ui.settings.mvp

import android.os.Bundle
import com.elriro.common.legacy.data.api.ServerApiService
import com.elriro.common.legacy.data.schemas.requests.UpdateSettingsRequest
import com.elriro.common.legacy.util.ClientSettingsManager
import com.elriro.common.legacy.util.NetworkUtils
import com.elriro.component.ui.settings.models.NotificationType
import com.elriro.composent.profile.user.domain.data.model.SettingsData
import com.elriro.profile.ui.user.UserProfileViewModel
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.MvpPresenter
import moxy.presenterScope

/**
 * The push-notification switches: shown from the user's profile, and each change is saved on the
 * server. A change the server refuses is turned back.
 */
@InjectViewState(value = `SettingsNotificationsView$$State`::class)
class NotificationsSettingsViewPresenter(
    val arguments: Bundle?,
    private val settingsManager: ClientSettingsManager,
    private val serverApiService: ServerApiService,
    private val networkUtils: NetworkUtils,
    private val userProfileViewModel: UserProfileViewModel,
) : MvpPresenter<SettingsNotificationsView>() {

    /**
     * Starts as a default SettingsData, so a toggle made before the profile arrives still has a
     * base to copy from.
     */
    private var settings = SettingsData()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        presenterScope.launch {
            // A missing profile or missing settings falls back to defaults rather than keeping
            // earlier values.
            settings = userProfileViewModel.getUserProfile()?.settings ?: SettingsData()
            showSettings()
        }
    }

    /** The switches are kept as the user set them while the change travels; a refused one is put back. */
    suspend fun onNotificationChecked(checked: Boolean, type: NotificationType) {
        // Kept so that a failed request restores exactly this state.
        val previous = settings
        settings = when (type) {
            NotificationType.ALL -> settings.copy(all = checked)
            NotificationType.COMMENTS -> settings.copy(comments = checked)
            NotificationType.LIKES -> settings.copy(likes = checked)
            NotificationType.MENTIONS -> settings.copy(mentions = checked)
            NotificationType.MESSAGES -> settings.copy(messages = checked)
        }
        // Only the ALL switch changes whether the other switches can be used; they are enabled
        // while ALL is on.
        if (type == NotificationType.ALL) viewState.enableSubSwitches(checked)
        try {
            // Built from the already updated copy, so all five flags are sent and not just the
            // changed one.
            serverApiService.updateSettings(
                UpdateSettingsRequest(
                    clientId = settingsManager.clientId,
                    pushAll = settings.all,
                    pushComments = settings.comments,
                    pushLikes = settings.likes,
                    pushMentions = settings.mentions,
                    pushMessages = settings.messages,
                )
            )
            // Tells the view model that its profile copy is stale, so a later read can pick up the
            // new flags.
            userProfileViewModel.onUserProfileOutdated()
        } catch (e: Exception) {
            settings = previous
            showSettings()
            // The retry lambda repeats the same toggle with the same value in a new presenterScope
            // coroutine.
            networkUtils.processError { presenterScope.launch { onNotificationChecked(checked, type) } }
        }
    }

    private fun showSettings() {
        viewState.setAllNotificationsChecked(settings.all)
        viewState.setCommentsNotificationsChecked(settings.comments)
        viewState.setLikesNotificationsChecked(settings.likes)
        viewState.setMentionNotificationsChecked(settings.mentions)
        viewState.setMessagesNotificationsChecked(settings.messages)
        // The sub-switches follow ALL here too, so a redraw after a failure restores their enabled
        // state as well.
        viewState.enableSubSwitches(settings.all)
    }
}
