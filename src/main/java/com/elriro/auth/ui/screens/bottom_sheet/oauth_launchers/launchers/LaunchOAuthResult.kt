package com.elriro.auth.ui.screens.bottom_sheet.oauth_launchers.launchers

sealed class LaunchOAuthResult {
    /**
     * The provider's token and its id of the account.
     */
    data class Success(val token: String, val userId: String) : LaunchOAuthResult()

    /** The user backed out, or the provider failed. */
    object Error : LaunchOAuthResult()
}
