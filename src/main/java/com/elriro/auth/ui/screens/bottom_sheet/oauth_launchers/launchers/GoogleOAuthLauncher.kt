/*
 * Wraps Google Sign-In. attachToFragment builds a client that asks for an ID token and the email,
 * and registers a StartActivityForResult launcher. launch starts the client's sign-in intent
 * through that launcher. The returned intent is turned into an account, and a Success is produced
 * only when both the ID token and the account id are present.
 */
package com.elriro.auth.ui.screens.bottom_sheet.oauth_launchers.launchers

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.elriro.auth.ui.R
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import javax.inject.Inject

class GoogleOAuthLauncher @Inject constructor() : OAuthLauncher {

    private var client: GoogleSignInClient? = null
    private var launcher: ActivityResultLauncher<Intent>? = null

    override fun attachToFragment(fragment: Fragment, onResult: (LaunchOAuthResult) -> Unit) {
        val context = fragment.requireContext()
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(context.getString(R.string.default_web_client_id))
            .requestEmail()
            .build()
        client = GoogleSignIn.getClient(context, options)
        launcher = fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val account = try {
                // getResult throws ApiException when sign-in fails or is cancelled, and the catch
                // turns that into a null account.
                GoogleSignIn.getSignedInAccountFromIntent(result.data).getResult(ApiException::class.java)
            } catch (e: ApiException) {
                null
            }
            val token = account?.idToken
            val userId = account?.id
            // Success needs both values; for example, an account without an ID token still gives
            // Error.
            onResult(
                if (token != null && userId != null) LaunchOAuthResult.Success(token, userId)
                else LaunchOAuthResult.Error
            )
        }
    }

    override fun launch() {
        // This returns without launching if attachToFragment has not set up the client.
        val intent = client?.signInIntent ?: return
        launcher?.launch(intent)
    }
}
