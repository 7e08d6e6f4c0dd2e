package com.elriro.auth.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentDialog
import androidx.activity.addCallback
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.elriro.auth.ui.navigation.AuthNavHost
import com.elriro.auth.ui.screens.bottom_sheet.common.AuthBottomSheetViewModel
import com.elriro.navigator.auth.AuthNavigator
import com.elriro.navigator.user.UserProfileNavigation
import com.elriro.uikit.compose.theme.VotTakTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The `AuthBottomSheetFragment` is responsible for managing the display of the authentication screens
 * in a bottom sheet dialog using Jetpack Compose. It utilizes the Hilt dependency injection framework
 * for injecting its navigators and the ViewModel instance.
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class AuthBottomSheetFragment : Hilt_AuthBottomSheetFragment() {

    /**
     * Injected by Hilt into this fragment; available from onAttach onwards.
     */
    @Inject
    lateinit var authNavigator: AuthNavigator

    @Inject
    lateinit var userProfileNavigator: UserProfileNavigation

    /**
     * ViewModel for handling the logic of the authentication bottom sheet.
     */
    internal val viewModel by viewModels<AuthBottomSheetViewModel>()

    /**
     * Lifecycle method called when the fragment is attached to the activity.
     * It hands this fragment to the view model before attaching.
     */
    override fun onAttach(context: Context) {
        // The view model receives this fragment before super.onAttach runs.
        viewModel.onAttachFragment(this)
        super.onAttach(context)
    }

    /**
     * Called to create the view hierarchy associated with the fragment. It sets up the Compose UI
     * and binds it with the navigation controller.
     *
     * @param inflater The LayoutInflater object used to inflate the fragment's view.
     * @param container The parent view that the fragment's UI should be attached to.
     * @param savedInstanceState A Bundle containing the fragment's previously saved state.
     * @return The top-level view of the fragment's UI.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // The composition is disposed with the view tree's lifecycle, so it does not outlive the
        // fragment's view.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        setContent {
            val navController = rememberNavController()
            // Casts the dialog to ComponentDialog, so the dialog must already exist and be of that
            // type when this composition runs.
            setupOnBackPressedWithNavController(navController)
            VotTakTheme {
                // The sheet dismisses itself before handing off to full-screen sign-in or sign-up,
                // passing this fragment to the navigator.
                AuthNavHost(
                    bottomSheetViewModel = viewModel,
                    navController = navController,
                    startDestination = "BOTTOM_SHEET_NAV_GRAPH_ROUTE",
                    onNavigateToSignInWithEmail = {
                        dismiss()
                        authNavigator.toSignInWithEmailFragment(this@AuthBottomSheetFragment)
                    },
                    onNavigateToSignUp = { authOption ->
                        dismiss()
                        authNavigator.toSignUpFragment(this@AuthBottomSheetFragment, authOption)
                    },
                    onShowSnackbar = ::showSnackbar,
                    onDismiss = {
                        dismiss()
                    },
                    onShowAccountDeletedDialog = {
                        userProfileNavigator.showAccountDeletedDialog(this@AuthBottomSheetFragment)
                    }
                )
            }
        }
    }

    /**
     * Displays a Snackbar with a configurable action button.
     * @param message The message to be displayed.
     * @param actionLabel Optional label for the action button.
     * @param action Optional action to be executed when the button is clicked.
     */
    internal fun showSnackbar(
        message: String,
        actionLabel: String? = null,
        action: (() -> Unit)? = null
    ) {
        // The Snackbar is attached to the dialog window's decor view so it shows over the sheet.
        // Without a dialog, no Snackbar is shown.
        dialog
            ?.window
            ?.decorView
            ?.let { decorView ->
                Snackbar
                    .make(
                        decorView,
                        message,
                        Snackbar.LENGTH_LONG
                    )
                    .apply {
                        // The action button is added only when a label is given. If the action is
                        // null, tapping the button does nothing beyond Snackbar's own dismissal.
                        actionLabel?.let {
                            setAction(actionLabel) {
                                action?.invoke()
                            }
                        }
                    }
                    .show()
            }
    }

    /**
     * Sets up the back press handling with the navigation controller.
     * @param composeNavController The navigation controller that handles the back press.
     */
    private fun setupOnBackPressedWithNavController(
        composeNavController: NavController
    ) {
        (dialog as ComponentDialog)
            .onBackPressedDispatcher
            .addCallback(viewLifecycleOwner) {
                // Back first pops a screen inside the sheet. When nothing is left to pop, the
                // whole sheet is dismissed. The callback is tied to viewLifecycleOwner and goes
                // away with the view.
                if (!composeNavController.popBackStack()) {
                    dismiss()
                }
            }
    }
}
