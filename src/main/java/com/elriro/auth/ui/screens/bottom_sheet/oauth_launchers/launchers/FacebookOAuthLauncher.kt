/*
 * Wraps the Facebook Login SDK. attachToFragment registers a callback on a CallbackManager and
 * builds an activity result launcher from LoginManager's contract; launch opens the login asking
 * for the public profile and email permissions. The SDK reports the outcome to the callback, which
 * turns success into a token and user id and turns both cancel and error into Error.
 */
package com.elriro.auth.ui.screens.bottom_sheet.oauth_launchers.launchers

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import javax.inject.Inject

class FacebookOAuthLauncher @Inject constructor() : OAuthLauncher {

    /**
     * One manager for each launcher instance. The login contract routes the activity result into
     * it, and it then calls the callback registered in attachToFragment.
     */
    private val callbackManager = CallbackManager.Factory.create()
    private var launcher: ActivityResultLauncher<Collection<String>>? = null

    override fun attachToFragment(fragment: Fragment, onResult: (LaunchOAuthResult) -> Unit) {
        val loginManager = LoginManager.getInstance()
        loginManager.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                onResult(LaunchOAuthResult.Success(result.accessToken.token, result.accessToken.userId))
            }

            override fun onCancel() {
                // A cancel is reported exactly like a failure, so callers cannot tell them apart.
                onResult(LaunchOAuthResult.Error)
            }

            override fun onError(error: FacebookException) {
                onResult(LaunchOAuthResult.Error)
            }
        })
        launcher = fragment.registerForActivityResult(
            loginManager.createLogInActivityResultContract(callbackManager)
        ) {}
    }

    override fun launch() {
        // This does nothing if attachToFragment has not run yet.
        launcher?.launch(PERMISSIONS)
    }

    private companion object {
        val PERMISSIONS = listOf("public_profile", "email")
    }
}
