package com.elriro.auth.ui.screens.bottom_sheet.common

sealed class AuthBottomSheetScreenSideEffect {
    /**
     * userIsActive is false when the account is scheduled for deletion.
     */
    data class OAuthSuccess(val userIsActive: Boolean) : AuthBottomSheetScreenSideEffect()

    object NavigateToOAuthSignUp : AuthBottomSheetScreenSideEffect()

    data class Error(val error: AuthBottomSheetScreenError) : AuthBottomSheetScreenSideEffect()
}
