/*
 * Exposes build-time settings through the AppConfig interface, so callers depend on that interface
 * instead of the generated BuildConfig class. All but one property are getters that read a
 * BuildConfig constant on each access. The app name is looked up instead from string resources
 * through the injected application context.
 */
package com.elriro.common.config

import android.content.Context

import com.core.config.AppConfig
import com.elriro.BuildConfig
import com.elriro.R

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

class ConfigImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : AppConfig {
    override val APP_METRICA: String
        get() = BuildConfig.APP_METRICA
    override val DEBUG: Boolean
        get() = BuildConfig.DEBUG
    override val HOST: String
        get() = BuildConfig.HOST
    override val FLAVOR_APP: String
        get() = BuildConfig.FLAVOR_APP
    /**
     * Resolved from the application context's resources on every read rather than captured once,
     * so it reflects the resource configuration current at the time of the call.
     */
    override val APP_NAME: String
        get() = context.resources.getString(R.string.app_name_prod)
    override val VARIOQUB_API_KEY: String
        get() = BuildConfig.VARIOQUB_API_KEY
    override val ADMOB_BANNER: String
        get() = BuildConfig.ADMOB_BANNER
    override val ADMOB_INTERSTITIAL: String
        get() = BuildConfig.ADMOB_INTERSTITIAL
    override val ADMOB_REWARDED: String
        get() = BuildConfig.ADMOB_REWARDED
    override val ADMOB_NATIVE: String
        get() = BuildConfig.ADMOB_NATIVE
    override val ADMOB_APP_OPEN: String
        get() = BuildConfig.ADMOB_APP_OPEN
    override val ADMOB_FSN: String
        get() = BuildConfig.ADMOB_FSN
    override val IS_STAGE: Boolean
        get() = BuildConfig.IS_STAGE
    override val APPLOVIN_BANNER: String
        get() = BuildConfig.APPLOVIN_BANNER
    override val APPLOVIN_NATIVE: String
        get() = BuildConfig.APPLOVIN_NATIVE
    override val APPLOVIN_APP_OPEN: String
        get() = BuildConfig.APPLOVIN_APP_OPEN
    override val APPLOVIN_SDK_KEY: String
        get() =  BuildConfig.APPLOVIN_SDK_KEY
    override val GOOGLE_AUTH_SERVER_CLIENT_ID: String
        get() = BuildConfig.GOOGLE_AUTH_SERVER_CLIENT_ID
}
