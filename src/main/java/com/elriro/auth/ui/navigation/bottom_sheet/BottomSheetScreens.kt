/*
 * Route names for the two screens of the auth bottom sheet's navigation, sign-in and sign-up.
 */
package com.elriro.auth.ui.navigation.bottom_sheet

sealed class BottomSheetScreens(val route: String) {
    object SignInScreen : BottomSheetScreens("BOTTOM_SHEET_SIGN_IN_SCREEN")
    object SignUpScreen : BottomSheetScreens("BOTTOM_SHEET_SIGN_UP_SCREEN")
}
