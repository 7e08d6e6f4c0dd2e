/*
 * Stand-in for the Facebook Login SDK (com.facebook.android:facebook-login), a sign-in service
 * that is not rebuilt here: only the members the app calls. Facebook's login screen is an activity
 * of its own; when it answers RESULT_OK, the account is one made up on this device (kept in the
 * app's preferences, so the same device gives the same account) with a new access token each time.
 */
package com.facebook.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.CallbackManagerImpl
import com.facebook.FacebookCallback
import kotlin.random.Random

class LoginResult(val accessToken: AccessToken)

class LoginManager private constructor() {

    fun registerCallback(callbackManager: CallbackManager?, callback: FacebookCallback<LoginResult>?) {
        (callbackManager as? CallbackManagerImpl)?.registerCallback(LOGIN_REQUEST_CODE) { resultCode, data ->
            val account = deviceAccount
            when {
                callback == null -> Unit
                resultCode == Activity.RESULT_OK && data != null && account != null -> {
                    val token = "EAA" + (1..40).map { ALPHABET[Random.nextInt(ALPHABET.length)] }.joinToString("")
                    callback.onSuccess(LoginResult(AccessToken(token, APP_ID, account)))
                }
                else -> callback.onCancel()
            }
            true
        }
    }

    fun createLogInActivityResultContract(
        callbackManager: CallbackManager? = null,
        loggerID: String? = null
    ): ActivityResultContract<Collection<String>, CallbackManager.ActivityResultParameters> =
        object : ActivityResultContract<Collection<String>, CallbackManager.ActivityResultParameters>() {
            override fun createIntent(context: Context, input: Collection<String>): Intent {
                val prefs = context.getSharedPreferences("facebook_login_standin", Context.MODE_PRIVATE)
                deviceAccount = prefs.getString("id", null)
                    ?: (1..16).joinToString("") { Random.nextInt(1, 10).toString() }
                        .also { prefs.edit().putString("id", it).apply() }
                return Intent("com.facebook.LOGIN")
                    .setClassName(context, "com.facebook.FacebookActivity")
                    .putExtra("permissions", ArrayList(input))
            }

            override fun parseResult(resultCode: Int, intent: Intent?): CallbackManager.ActivityResultParameters {
                callbackManager?.onActivityResult(LOGIN_REQUEST_CODE, resultCode, intent)
                return CallbackManager.ActivityResultParameters(LOGIN_REQUEST_CODE, resultCode, intent)
            }
        }

    companion object {
        private const val LOGIN_REQUEST_CODE = 64206
        private const val APP_ID = "100000000000000"
        private const val ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"

        @Volatile
        private var deviceAccount: String? = null

        private val instance = LoginManager()

        @JvmStatic
        fun getInstance(): LoginManager = instance
    }
}
