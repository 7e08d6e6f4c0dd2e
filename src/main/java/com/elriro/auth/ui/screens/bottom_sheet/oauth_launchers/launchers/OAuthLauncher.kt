package com.elriro.auth.ui.screens.bottom_sheet.oauth_launchers.launchers

import androidx.fragment.app.Fragment

/**
 * Opens a provider's sign-in screen and hands back what it answered.
 */
interface OAuthLauncher {
    /**
     * Registers the result launcher on the fragment, so it must run before the fragment is
     * created.
     */
    fun attachToFragment(fragment: Fragment, onResult: (LaunchOAuthResult) -> Unit)

    fun launch()
}
