/*
 * Shows the paywall as Compose content inside a fragment and connects its button callbacks to
 * analytics, purchase, sign-in, browser and back navigation. One PaywallViewModel is shared by the
 * Compose screens, the purchase launch and the sign-in event handler, so a sign-in that happens
 * elsewhere reaches the same state the screen draws from. The lifecycle sets things up in order:
 * back handling in onAttach, EventBus registration in onCreate, arguments and content in
 * onCreateView, and the interstitial ad in onViewCreated.
 */
package com.elriro.component.paywall.ui.main

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.compose.rememberNavController
import androidx.navigation.fragment.findNavController
import com.prinotra.vottak.events.auth.OnLoginEvent
import com.prinotra.vottak.user.settings.repository.get.UserSettingsRepository
import com.elriro.component.paywall.billing.purchases.launch.LaunchPurchaseRepository
import com.elriro.component.paywall.event.domain.PaywallEvent
import com.elriro.component.paywall.event.domain.PaywallEventRepository
import com.elriro.component.paywall.ui.R
import com.elriro.component.paywall.ui.main.viewmodel.PaywallScreenUiState
import com.elriro.component.paywall.ui.main.viewmodel.PaywallViewModel
import com.elriro.component.paywall.ui.navigation.PaywallNavigationHost
import com.elriro.component.paywall.ui.navigation.PaywallScreens
import com.elriro.navigator.auth.AuthNavigator
import com.elriro.remote_config.paywall.PaywallVariant
import com.elriro.uiKit.common.listenBackPress
import com.elriro.uiKit.common.openUrlInBrowser
import com.elriro.uiKit.common.tab.CustomTabHelper
import component.ads.implement.ui.inter_page.InterPageAdManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint(Fragment::class)
class PaywallFragment : Hilt_PaywallFragment() {

    @Inject lateinit var launchPurchaseRepository: LaunchPurchaseRepository
    @Inject lateinit var userSettingsRepository: UserSettingsRepository
    @Inject lateinit var interPageAdManager: InterPageAdManager
    @Inject lateinit var paywallEventRepository: PaywallEventRepository
    @Inject lateinit var authNavigator: AuthNavigator

    private val viewModel: PaywallViewModel by viewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A system back press runs the same navigateBack path as the close button, so both leave
        // the paywall the same way.
        listenBackPress {
            navigateBack()
            false
        }
    }

    // Registered for the fragment's whole life: a sign-in by email runs on a screen above it.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        // This undoes the registration made in onCreate; without it EventBus would keep a
        // reference to the destroyed fragment and could still deliver events to it.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /** A sign-in from the buy button's sign-in sheet reloads the paywall for the new user. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: OnLoginEvent?) {
        viewModel.onLogIn()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // The subscriber name comes from optional arguments, so it is null when there are no
        // arguments or no such key; it is passed to the view model each time the view is created.
        viewModel.setSubscriberName(arguments?.getString("subscriberName"))
        // The composition is disposed when the fragment's view lifecycle is destroyed, so a
        // recreated view builds a fresh composition and a new nav controller.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            val navController = rememberNavController()
            // Unlike the subscriber name, the variant reads requireArguments, which throws when
            // the fragment has no arguments; a missing key sends an empty string to
            // PaywallVariant.fromString.
            PaywallNavigationHost(navController = navController,
                                  viewModel = viewModel,
                                  paywallVariant = PaywallVariant.fromString(
                                      requireArguments().getString("fragmentPaywallVariant") ?: ""
                                  ),
                                  onUpgradeClick = {
                                      paywallEventRepository.sendEvent(
                                          PaywallEvent.UpgradeButtonClicked()
                                      )
                                      if (userSettingsRepository.isAuthorized()) {
                                          // The purchase runs in the fragment's lifecycle scope,
                                          // so it is cancelled if the fragment is destroyed, and
                                          // it uses whichever subscription the view model's state
                                          // holds at the moment of the click.
                                          lifecycleScope.launch {
                                              launchPurchaseRepository.launchPurchase(
                                                  requireActivity(),
                                                  (viewModel.container.stateFlow.value as PaywallScreenUiState).selectedSubscription!!
                                              )
                                          }
                                      } else {
                                          // A signed-out user gets the sign-in sheet instead; a
                                          // successful sign-in comes back through onLoginEvent,
                                          // which reloads the paywall.
                                          authNavigator.toAuthBottomSheetFragment(this@PaywallFragment)

                                      }
                                  },
                                  onClose = { navigateBack() },
                                  onOpenUrl = ::openUrl,
                                  onPlayStoreClick = ::onPlayStoreClick,
                                  onPurchaseError = {
                                      navController.navigate(PaywallScreens.ErrorDialog.route)
                                  })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The interstitial is offered each time the view is created, for example when returning to
        // this fragment from the back stack.
        interPageAdManager.showIfReady(requireActivity())
    }

    private fun openUrl(url: String) {
        // The custom tab uses the builder's defaults, with no extra styling.
        val browserCustomTab = CustomTabsIntent.Builder().build()
        val uri = Uri.parse(url)

        CustomTabHelper.openCustomTab(
            requireActivity(),
            browserCustomTab,
            uri,
            null
        )
    }

    private fun onPlayStoreClick() {
        // The store's subscription page address comes from a string resource and opens in an
        // external browser rather than in a custom tab.
        requireActivity().openUrlInBrowser(resources.getString(R.string.google_subscription_page))
    }

    private fun navigateBack() {
        // Both the close callback and the back press end here, so going up the navigation graph is
        // the only way this fragment leaves itself.
        findNavController().navigateUp()
    }

}
