/*
 * Sends each launch request to the Google or Facebook launcher and merges both launchers' answers
 * into one flow. attachToFragment has to run on a fragment before launchOAuth, because each
 * launcher needs its fragment registration before it can open its screen.
 */
package com.elriro.auth.ui.screens.bottom_sheet.oauth_launchers.interactor

import androidx.fragment.app.Fragment
import com.elriro.auth.data.di.Facebook
import com.elriro.auth.data.di.Google
import com.elriro.auth.domain.interactor.auth.AuthOption
import com.elriro.auth.ui.screens.bottom_sheet.oauth_launchers.launchers.LaunchOAuthResult
import com.elriro.auth.ui.screens.bottom_sheet.oauth_launchers.launchers.OAuthLauncher
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class LaunchOAuthInteractorImpl @Inject constructor(
    @Google private val googleLauncher: OAuthLauncher,
    @Facebook private val facebookLauncher: OAuthLauncher
) : LaunchOAuthInteractor {

    /**
     * There is no replay, so a result emitted while nothing is collecting is dropped. The one-slot
     * buffer lets tryEmit succeed without suspending for a slow collector; a second pending result
     * makes tryEmit return false.
     */
    private val results = MutableSharedFlow<LaunchOAuthResult>(extraBufferCapacity = 1)
    override val oAuthResultFlow: Flow<LaunchOAuthResult> = results

    override fun attachToFragment(fragment: Fragment) {
        googleLauncher.attachToFragment(fragment) { results.tryEmit(it) }
        facebookLauncher.attachToFragment(fragment) { results.tryEmit(it) }
    }

    override fun launchOAuth(authOption: AuthOption) {
        when (authOption) {
            AuthOption.OAUTH_GOOGLE -> googleLauncher.launch()
            AuthOption.OAUTH_FACEBOOK -> facebookLauncher.launch()
            // IN_APP has no provider screen, so nothing is launched and no result is emitted.
            AuthOption.IN_APP -> Unit
        }
    }
}
