/*
 * Settings screen driven by a Moxy presenter. onViewCreated sends each button's click to
 * SettingsPresenter, which calls back through SettingsView for loading, navigation, custom tabs
 * and the return to the splash. Paywall navigation goes through the injected PaywallNavigator,
 * which the presenter is not given.
 */
package com.elriro.component.ui.settings

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import com.elriro.R
import com.elriro.common.legacy.data.api.ServerApiService
import com.elriro.common.legacy.util.ClientSettingsManager
import com.elriro.component.ui.settings.mvp.SettingsPresenter
import com.elriro.component.ui.settings.mvp.SettingsView
import com.elriro.databinding.FragmentSettingsBinding
import com.elriro.navigator.paywall.PaywallNavigator
import com.elriro.profile.ui.user.UserProfileViewModel
import com.elriro.uiKit.common.navigateBack
import com.elriro.uiKit.common.tab.CustomTabHelper
import com.prinotra.vottak.ui.kit.extentions.ToolbarHelper
import com.prinotra.vottak.ui.kit.fragment.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

/** Settings: notifications, premium, account, the rules and policies, and logout. */
@AndroidEntryPoint(BaseFragment::class)
class SettingsFragment : Hilt_SettingsFragment<FragmentSettingsBinding>(), SettingsView {

    /**
     * These two are passed to the presenter at creation; the fragment itself uses neither.
     */
    @Inject
    lateinit var settingsManager: ClientSettingsManager

    @Inject
    lateinit var serverApiService: ServerApiService

    @Inject
    lateinit var paywallNavigator: PaywallNavigator

    /**
     * Activity-scoped and shared with the presenter.
     */
    private val userProfileViewModel: UserProfileViewModel by activityViewModels()

    @InjectPresenter
    lateinit var presenter: SettingsPresenter

    /**
     * Moxy calls this to build the presenter; passing the application context keeps a presenter
     * that lives across recreation from holding the activity.
     */
    @ProvidePresenter
    fun createPresenter(): SettingsPresenter = SettingsPresenter(
        arguments,
        settingsManager,
        serverApiService,
        requireContext().applicationContext,
        userProfileViewModel,
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ToolbarHelper.initToolbarWithBackButton(
            activity,
            binding.toolbar,
            isAutoBackPressEnabled = true,
            iconResId = R.drawable.ic_baseline_arrow_back_24,
            isShowTitle = true,
            onBackButtonClickListener = { navigateBack() },
        )
        // Each button only forwards to the presenter; nothing here navigates directly.
        binding.btnNotifications.setOnClickListener { presenter.onNotificationsClicked() }
        binding.btnManageAccount.setOnClickListener { presenter.onManageAccountClicked() }
        binding.btnCommunityRules.setOnClickListener { presenter.onCommunityRulesClicked() }
        binding.btnPrivacyPolicy.setOnClickListener { presenter.onPrivacyPolicyClicked() }
        binding.btnTermsOfUse.setOnClickListener { presenter.onTermsOfUseClicked() }
        binding.btnLogOut.setOnClickListener { presenter.onLogOutClicked() }
    }

    override fun showLoading(show: Boolean) {
        binding.progressBar.isVisible = show
    }

    /** The app starts over from the splash; nothing of the signed-in session stays behind. */
    override fun returnToSplash() {
        // popUpTo main_navigation with inclusive clears that whole graph from the back stack, its
        // own entry included, before the preloader opens, so Back can't return to settings.
        findNavController().navigate(
            R.id.preloaderFragment,
            null,
            navOptions { popUpTo(R.id.main_navigation) { inclusive = true } },
        )
    }

    override fun showCustomTab(url: String) {
        // The URL is parsed as given, and the tab uses a default CustomTabsIntent with no colours
        // or options set.
        CustomTabHelper.openCustomTab(requireActivity(), CustomTabsIntent.Builder().build(), Uri.parse(url), null)
    }

    override fun toNotificationSettingsScreen() {
        // Plain navigation that stays on the back stack, so Back returns to settings.
        findNavController().navigate(R.id.notificationsSettingsFragment)
    }

    override fun toPaywall() {
        // Delegates to PaywallNavigator, passing this fragment.
        paywallNavigator.toPaywallFragment(this)
    }

    override fun toManageAccount() {
        // Manage account opens the edit profile destination.
        findNavController().navigate(R.id.editProfileFragment)
    }
}
