/*
 * Hosts the tab screens in a nested navigation host and ties the bottom menu to it in both
 * directions. A menu tap goes through onMenuSelected, which may refuse it, and then to the tabs'
 * NavController. Each destination change is sent back to the menu, so its selection and colour
 * follow navigation. The listener is kept in a field so that onDestroyView can remove it from the
 * controller again.
 */
package com.elriro.component.feature.main.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.elriro.R
import com.elriro.common.legacy.util.ClientSettingsManager
import com.elriro.component.feature.main.ui.bottom.changeBottomMenuColor
import com.elriro.component.feature.main.ui.bottom.view.BottomNavigationView
import com.elriro.component.feature.main.ui.bottom.view.MenuItem
import com.elriro.component.feature.main.ui.bottom.view.navigateBottomMenu
import com.elriro.component.notification_explain.ui.NotificationRequestManager
import com.elriro.navigator.auth.AuthNavigator
import com.elriro.navigator.auth.AuthNavigatorEntryPoint
import com.elriro.uiKit.common.showToast
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject

/**
 * The main screen: the five tabs of the bottom menu, each in the nested navigation host.
 */
@AndroidEntryPoint(Fragment::class)
class MainFragment : Hilt_MainFragment() {

    @Inject
    lateinit var settingsManager: ClientSettingsManager

    @Inject
    lateinit var notificationRequestManager: NotificationRequestManager

    /**
     * Set in onViewCreated and cleared in onDestroyView. Without the removal, the controller would
     * keep a listener that refers to the menu of a destroyed view.
     */
    private var destinationListener: NavController.OnDestinationChangedListener? = null

    /**
     * Looked up through the Hilt entry point only on first use, which is the first tap on the
     * profile tab while signed out.
     */
    private val authNavigator: AuthNavigator by lazy {
        EntryPointAccessors.fromFragment(this, AuthNavigatorEntryPoint::class.java).authNavigator
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_main, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val bottomMenu = view.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        val navController = tabsNavController()
        bottomMenu.onMenuSelectListener = { menuItem -> onMenuSelected(navController, menuItem) }
        // Tapping the tab already shown pops that tab's stack back to its root destination, and
        // keeps the root itself (inclusive is false).
        bottomMenu.onMenuReselected = { menuItem -> navController.popBackStack(menuItem.destinationId, false) }
        // Updates the menu's selection and colour from the destination id, so the menu follows
        // back presses as well as taps.
        val listener = NavController.OnDestinationChangedListener { _, destination, _ ->
            bottomMenu.onDestinationChanged(destination.id)
            bottomMenu.changeBottomMenuColor(destination.id)
        }
        destinationListener = listener
        navController.addOnDestinationChangedListener(listener)
    }

    override fun onDestroyView() {
        // Looks the controller up again, because the fragment does not keep it.
        destinationListener?.let { tabsNavController().removeOnDestinationChangedListener(it) }
        destinationListener = null
        super.onDestroyView()
    }

    /**
     * The upload tab is open only on devices that the server lets upload; the profile tab only to
     * a signed-in user (a signed-out one gets the sign-in sheet).
     */
    private fun onMenuSelected(navController: NavController, menuItem: MenuItem): Boolean {
        // Both checks run before navigation, so a refused tab never reaches the controller. The
        // result is false in both refused cases and true only after navigating.
        if (menuItem is MenuItem.Upload && !settingsManager.isVideoUploadSupported()) {
            showToast(getString(R.string.upload_not_supported))
            return false
        }
        if (menuItem is MenuItem.Profile && !settingsManager.isAuthorized()) {
            authNavigator.toAuthBottomSheetFragment(this)
            return false
        }
        navController.navigateBottomMenu(menuItem.destinationId)
        return true
    }

    /**
     * The fragment under tabsNavHost in the child manager must already exist and be a
     * NavHostFragment, or the cast throws.
     */
    private fun tabsNavController(): NavController =
        (childFragmentManager.findFragmentById(R.id.tabsNavHost) as NavHostFragment).navController
}
