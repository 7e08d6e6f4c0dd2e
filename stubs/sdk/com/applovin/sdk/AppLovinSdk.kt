/*
 * Stand-in for the AppLovin SDK's set-up and privacy calls (com.applovin:applovin-sdk), an ad
 * service that is not rebuilt here: only the members the app calls. Consent is kept in memory;
 * initialisation answers on the main looper.
 */
package com.applovin.sdk

import android.content.Context
import android.os.Handler
import android.os.Looper

object AppLovinPrivacySettings {
    @Volatile
    private var hasUserConsent = false

    @JvmStatic
    fun setHasUserConsent(hasUserConsent: Boolean, context: Context) {
        this.hasUserConsent = hasUserConsent
    }
}

object AppLovinMediationProvider {
    const val MAX = "max"
}

class AppLovinSdkConfiguration

class AppLovinSdkInitializationConfiguration private constructor(val sdkKey: String) {
    class Builder(private val sdkKey: String) {
        fun setMediationProvider(provider: String): Builder = this
        fun build() = AppLovinSdkInitializationConfiguration(sdkKey)
    }

    companion object {
        @JvmStatic
        fun builder(sdkKey: String, context: Context) = Builder(sdkKey)
    }
}

class AppLovinSdk private constructor() {
    fun initialize(configuration: AppLovinSdkInitializationConfiguration, listener: SdkInitializationListener) {
        Handler(Looper.getMainLooper()).post { listener.onSdkInitialized(AppLovinSdkConfiguration()) }
    }

    fun interface SdkInitializationListener {
        fun onSdkInitialized(configuration: AppLovinSdkConfiguration)
    }

    companion object {
        private val instance = AppLovinSdk()

        @JvmStatic
        fun getInstance(context: Context) = instance
    }
}
