/*
 * Registers a nested navigation graph under the route BOTTOM_SHEET_NAV_GRAPH_ROUTE that holds the
 * sign-in and sign-up bottom-sheet screens and opens on sign-in. Both destinations get the same
 * view model (which may be null), the same Facebook flag and the same outward callbacks, so the
 * caller handles dismissing, snackbars, the account-deleted dialog and the full sign-up flow. The
 * only navigation done here is switching between the two sheets through navController.
 */
package com.elriro.auth.ui.navigation.bottom_sheet

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.elriro.auth.domain.interactor.auth.AuthOption
import com.elriro.auth.ui.screens.bottom_sheet.common.AuthBottomSheetViewModel
import com.elriro.auth.ui.screens.bottom_sheet.sign_in.SignInBottomSheetScreen
import com.elriro.auth.ui.screens.bottom_sheet.sign_up.SignUpBottomSheetScreen

/**
 * navController must be the controller that hosts this graph, because the links between the two
 * sheets navigate through it by route.
 */
fun NavGraphBuilder.bottomSheetGraph(
    navController: NavController,

    viewModel: AuthBottomSheetViewModel?,
    facebookAuthEnabled: Boolean,

    onNavigateToSignInWithEmail: () -> Unit,
    onNavigateToSignUp: (authOption: AuthOption) -> Unit,
    onShowAccountDeletedDialog: () -> Unit,
    onDismiss: () -> Unit,
    onShowSnackbar: (message: String, actionLabel: String?, action: (() -> Unit)?) -> Unit,
) {
    // Navigating to the graph route as a whole lands on startDestination, which is the sign-in
    // sheet.
    navigation(
        startDestination = BottomSheetScreens.SignInScreen.route,
        route = "BOTTOM_SHEET_NAV_GRAPH_ROUTE"
    ) {

        // onNavigateToSignUp is passed through unchanged, while onNavigateToSignUpBottomSheet
        // stays inside this graph by opening the sibling sheet.
        composable(BottomSheetScreens.SignInScreen.route) {
            SignInBottomSheetScreen(
                viewModel = viewModel,
                facebookAuthEnabled = facebookAuthEnabled,
                onNavigateToSignInWithEmail = onNavigateToSignInWithEmail,
                onNavigateToSignUp = onNavigateToSignUp,
                onNavigateToSignUpBottomSheet = { navController.navigate(BottomSheetScreens.SignUpScreen.route) },
                onShowAccountDeletedDialog = onShowAccountDeletedDialog,
                onDismiss = onDismiss,
                onShowSnackbar = onShowSnackbar,
            )
        }

        // The shared viewModel goes in under the parameter name model, so any state held in it is
        // seen by both sheets.
        composable(BottomSheetScreens.SignUpScreen.route) {
            SignUpBottomSheetScreen(
                model = viewModel,
                facebookAuthEnabled = facebookAuthEnabled,
                onNavigateToSignUp = onNavigateToSignUp,
                onNavigateToSignInBottomSheet = { navController.navigate(BottomSheetScreens.SignInScreen.route) },
                onShowAccountDeletedDialog = onShowAccountDeletedDialog,
                onDismiss = onDismiss,
                onShowSnackbar = onShowSnackbar,
            )
        }
    }
}
