package com.elriro.auth.ui.screens.bottom_sheet.oauth_launchers.interactor

import androidx.fragment.app.Fragment
import com.elriro.auth.domain.interactor.auth.AuthOption
import com.elriro.auth.ui.screens.bottom_sheet.oauth_launchers.launchers.LaunchOAuthResult
import kotlinx.coroutines.flow.Flow

/**
 * Runs the providers' sign-in screens for a fragment and reports what they answered.
 */
interface LaunchOAuthInteractor {
    val oAuthResultFlow: Flow<LaunchOAuthResult>

    fun attachToFragment(fragment: Fragment)

    fun launchOAuth(authOption: AuthOption)
}
