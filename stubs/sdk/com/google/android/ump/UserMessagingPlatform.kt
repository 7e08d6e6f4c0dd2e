/*
 * Stand-in for Google's User Messaging Platform consent SDK (com.google.android.ump:user-messaging-platform),
 * which is not served here: only the members the app calls. The consent state lives in memory for
 * the process. An info update answers on the main looper: the form is required until it has been
 * shown once; "showing" it stands for a user who gives consent, and its listener is called with no
 * error. reset() clears the state.
 */
package com.google.android.ump

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

class FormError(val errorCode: Int, val message: String)

class ConsentDebugSettings private constructor() {
    class Builder(context: Context) {
        fun setDebugGeography(debugGeography: Int): Builder = this
        fun build(): ConsentDebugSettings = ConsentDebugSettings()
    }

    object DebugGeography {
        const val DEBUG_GEOGRAPHY_EEA = 1
    }
}

class ConsentRequestParameters private constructor() {
    class Builder {
        fun setTagForUnderAgeOfConsent(underAge: Boolean): Builder = this
        fun setConsentDebugSettings(settings: ConsentDebugSettings): Builder = this
        fun build(): ConsentRequestParameters = ConsentRequestParameters()
    }
}

interface ConsentInformation {
    fun requestConsentInfoUpdate(
        activity: Activity,
        params: ConsentRequestParameters,
        onSuccess: OnConsentInfoUpdateSuccessListener,
        onFailure: OnConsentInfoUpdateFailureListener,
    )

    fun canRequestAds(): Boolean

    fun reset()

    fun interface OnConsentInfoUpdateSuccessListener {
        fun onConsentInfoUpdateSuccess()
    }

    fun interface OnConsentInfoUpdateFailureListener {
        fun onConsentInfoUpdateFailure(formError: FormError)
    }
}

interface ConsentForm {
    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(formError: FormError?)
    }
}

object UserMessagingPlatform {
    private val main = Handler(Looper.getMainLooper())

    private object Info : ConsentInformation {
        @Volatile var obtained = false

        override fun requestConsentInfoUpdate(
            activity: Activity,
            params: ConsentRequestParameters,
            onSuccess: ConsentInformation.OnConsentInfoUpdateSuccessListener,
            onFailure: ConsentInformation.OnConsentInfoUpdateFailureListener,
        ) {
            main.post { onSuccess.onConsentInfoUpdateSuccess() }
        }

        override fun canRequestAds(): Boolean = obtained

        override fun reset() {
            obtained = false
        }
    }

    @JvmStatic
    fun getConsentInformation(context: Context): ConsentInformation = Info

    @JvmStatic
    fun loadAndShowConsentFormIfRequired(activity: Activity, listener: ConsentForm.OnConsentFormDismissedListener) {
        main.post {
            Info.obtained = true
            listener.onConsentFormDismissed(null)
        }
    }
}
