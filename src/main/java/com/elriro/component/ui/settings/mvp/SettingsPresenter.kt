/*
 * Handles the settings screen's actions by turning each click into a call on the view state. Link
 * clicks resolve a URL from resources and ask the view to open it in a custom tab, while
 * navigation clicks are forwarded directly. Logout sends a server request and shows loading while
 * it runs. It then clears local session data and returns to the splash screen whatever the server
 * answered.
 */
package com.elriro.component.ui.settings.mvp

import android.content.Context
import android.os.Bundle

import com.prinotra.vottak.events.ad.OnAppOpenClosed
import com.elriro.R
import com.elriro.common.legacy.data.api.ServerApiService
import com.elriro.common.legacy.data.schemas.requests.LogOutRequest
import com.elriro.common.legacy.mvp.BasePresenter
import com.elriro.common.legacy.util.ClientSettingsManager
import com.elriro.common.legacy.util.RxUtils
import com.elriro.profile.ui.user.UserProfileViewModel
import com.elriro.uiKit.common.community_rules.CommunityRulesHelper

import kotlinx.coroutines.launch

import moxy.InjectViewState
import moxy.presenterScope

import org.greenrobot.eventbus.EventBus

@InjectViewState
class SettingsPresenter :
    BasePresenter<SettingsView> {

    val arguments: Bundle?

    private val settingsManager: ClientSettingsManager
    private val context: Context
    private val serverApiService: ServerApiService
    val userProfileViewModel: UserProfileViewModel

    constructor(
        arguments: Bundle?,
        settingsManager: ClientSettingsManager,
        serverApiService: ServerApiService,
        context: Context,
        userProfileViewModel: UserProfileViewModel
    ) {
        this.arguments = arguments
        this.settingsManager = settingsManager
        this.serverApiService = serverApiService
        this.context = context
        this.userProfileViewModel = userProfileViewModel
    }

    override fun attachView(view: SettingsView) {
        super.attachView(view)
    }

    fun onLogOutClicked() {
        // The client id is read when the click happens, so it is taken before clearSession in
        // processAfterLogout runs.
        unSubscribeOnDestroy(serverApiService.logOut(LogOutRequest(settingsManager.getClientId()))
            .compose(RxUtils.applyIoSchedulers())
            .doOnSubscribe { viewState.showLoading(true) }
            .doOnTerminate { viewState.showLoading(false) }
            .subscribe({ processAfterLogout() }) { processAfterLogout() })
    }

    private fun processAfterLogout() {
        // Runs in presenterScope, tying the cleanup to the presenter's lifetime; the stored
        // session is cleared first, then the profile, and only then is the event posted and the
        // screen left.
        presenterScope.launch {
            settingsManager.clearSession()
            userProfileViewModel.logoutUser()

            // Posted as sticky, so a subscriber that registers later still receives this event.
            EventBus.getDefault().postSticky(OnAppOpenClosed())

            viewState.returnToSplash()
        }
    }

    fun onPrivacyPolicyClicked() {
        val url: String = context.getString(R.string.privacy_url)
        viewState.showCustomTab(url)
    }

    fun onTermsOfUseClicked() {
        val url: String = context.getString(R.string.terms_url)
        viewState.showCustomTab(url)
    }

    fun onCommunityRulesClicked() {
        // Unlike the other two links, this URL depends on the current locale and is chosen by
        // CommunityRulesHelper from the resources.
        val url = CommunityRulesHelper.getCommunityRulesUrlByCurrentLocale(context.resources)
        viewState.showCustomTab(url)
    }

    fun onNotificationsClicked() {
        viewState.toNotificationSettingsScreen()
    }

    fun onPremiumClicked() {
        viewState.toPaywall()
    }

    fun onManageAccountClicked() {
        viewState.toManageAccount()
    }

}
