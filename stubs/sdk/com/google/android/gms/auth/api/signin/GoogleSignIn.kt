/*
 * Stand-in for Google Sign-In (com.google.android.gms:play-services-auth), a sign-in service that
 * is not rebuilt here: only the members the app calls. Google's account picker is an activity of
 * its own; when it answers RESULT_OK, the account is one made up on this device (kept in the app's
 * preferences, so the same device gives the same account) with a new ID token each time. The ID
 * token has the JWT form (header.payload.signature, base64url) whose payload names the account's
 * id (sub) and email; the signature part is empty.
 */
package com.google.android.gms.auth.api.signin

import android.content.Context
import android.content.Intent
import android.util.Base64
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import kotlin.random.Random
import org.json.JSONObject

object GoogleSignIn {
    /** The device account of the last sign-in intent, handed over with the picker's answer. */
    @Volatile
    internal var pickerAccount: Pair<String, String>? = null

    @JvmStatic
    fun getClient(context: Context, options: GoogleSignInOptions): GoogleSignInClient =
        GoogleSignInClient(context.applicationContext, options)

    /** The picker's answer: no data means the user backed out. */
    @JvmStatic
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        val (id, email) = pickerAccount
            ?: return Tasks.forException(ApiException(Status(CommonStatusCodes.DEVELOPER_ERROR)))
        if (data == null) return Tasks.forException(ApiException(Status(CommonStatusCodes.CANCELED)))
        val payload = JSONObject()
            .put("sub", id)
            .put("email", email)
            .put("iat", System.currentTimeMillis())
            .put("nonce", Random.nextLong())
        val idToken = listOf(JSONObject().put("alg", "none").toString(), payload.toString())
            .joinToString(".", postfix = ".") {
                Base64.encodeToString(it.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
            }
        return Tasks.forResult(GoogleSignInAccount(id = id, idToken = idToken, email = email))
    }
}

class GoogleSignInOptions private constructor(val requestedIdToken: String?, val requestedEmail: Boolean) {

    class Builder(options: GoogleSignInOptions) {
        private var idToken = options.requestedIdToken
        private var email = options.requestedEmail

        fun requestIdToken(serverClientId: String): Builder = apply { idToken = serverClientId }

        fun requestEmail(): Builder = apply { email = true }

        fun build(): GoogleSignInOptions = GoogleSignInOptions(idToken, email)
    }

    companion object {
        @JvmField
        val DEFAULT_SIGN_IN = GoogleSignInOptions(null, false)
    }
}

class GoogleSignInClient internal constructor(
    private val context: Context,
    private val options: GoogleSignInOptions
) {
    /** Opens Google's account picker (an activity that is not part of the app). */
    val signInIntent: Intent
        get() {
            val prefs = context.getSharedPreferences("google_sign_in_standin", Context.MODE_PRIVATE)
            val id = prefs.getString("id", null) ?: (1..21).joinToString("") { Random.nextInt(10).toString() }
                .also { prefs.edit().putString("id", it).apply() }
            GoogleSignIn.pickerAccount = id to "user${id.takeLast(6)}@gmail.example"
            return Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN")
                .setPackage("com.google.android.gms")
                .putExtra("config", options.requestedIdToken)
        }
}

class GoogleSignInAccount(
    val id: String?,
    val idToken: String?,
    val email: String?
)
