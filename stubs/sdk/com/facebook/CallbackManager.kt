/*
 * Stand-in for the Facebook Login SDK's core types (com.facebook.android:facebook-login), a
 * sign-in service that is not rebuilt here: only the members the app calls.
 */
package com.facebook

import android.content.Intent

interface CallbackManager {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    class ActivityResultParameters(val requestCode: Int, val resultCode: Int, val data: Intent?)

    object Factory {
        @JvmStatic
        fun create(): CallbackManager = CallbackManagerImpl()
    }
}

class CallbackManagerImpl : CallbackManager {
    private val callbacks = HashMap<Int, (Int, Intent?) -> Boolean>()

    fun registerCallback(requestCode: Int, callback: (Int, Intent?) -> Boolean) {
        callbacks[requestCode] = callback
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean =
        callbacks[requestCode]?.invoke(resultCode, data) ?: false
}

interface FacebookCallback<RESULT> {
    fun onSuccess(result: RESULT)

    fun onCancel()

    fun onError(error: FacebookException)
}

open class FacebookException(message: String?) : RuntimeException(message)

class AccessToken(
    val token: String,
    val applicationId: String,
    val userId: String
)
