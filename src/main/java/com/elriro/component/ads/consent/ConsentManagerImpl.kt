/*
 * Gets ad consent through Google's User Messaging Platform and tells AdManager when ads may run.
 * Once registered for lifecycle callbacks, it starts the flow whenever an activity whose simple
 * class name is MainActivity is created. The premium check runs on the IO dispatcher, and the
 * consent request and form run on the main dispatcher.
 */
package com.elriro.component.ads.consent

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.core.config.AppConfig
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.prinotra.vottak.ads.domain.AdManager
import com.prinotra.vottak.core.coroutine.MainDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ConsentManagerImpl @Inject constructor(
    internal val adManager: AdManager,
    internal val appConfig: AppConfig,
    private val ioDispatcher: CoroutineDispatcher,
    @MainDispatcher private val mainDispatcher: CoroutineDispatcher,
) : ConsentManager, Application.ActivityLifecycleCallbacks {

    /**
     * Premium users are approved at once and skip the consent request; return@withContext leaves
     * only this block.
     */
    override suspend fun openConsentIfNeed(activity: Activity) = withContext(ioDispatcher) {
        if (adManager.isPremium()) {
            adManager.approveConsent()
            return@withContext
        }
        // The consent request and form need the activity, so they run on the main dispatcher.
        withContext(mainDispatcher) {
            val params = ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false)
            // Debug builds force the EEA debug geography, so the form acts as if consent were
            // required.
            if (appConfig.DEBUG) {
                params.setConsentDebugSettings(
                    ConsentDebugSettings.Builder(activity)
                        .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                        .build()
                )
            }
            val consentInformation = UserMessagingPlatform.getConsentInformation(activity)
            // On success the form is shown only if required, with approval once it closes or is
            // skipped; on failure ads are approved anyway.
            consentInformation.requestConsentInfoUpdate(
                activity,
                params.build(),
                {
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) {
                        adManager.approveConsent()
                    }
                },
                {
                    adManager.approveConsent()
                })
            // The info update is asynchronous, so this reads the stored state before the callbacks
            // fire; approveConsent can therefore run twice in one pass.
            if (consentInformation.canRequestAds()) adManager.approveConsent()
        }
    }

    /**
     * Clears the stored consent state, so the next openConsentIfNeed call asks again.
     */
    override fun reset(activity: Activity) {
        val consentInformation = UserMessagingPlatform.getConsentInformation(activity)
        consentInformation.reset()
    }

    override fun listenActivityCallBacks(application: Application) {
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // The match is on the class name string, so a renamed activity no longer triggers the
        // flow.
        if (activity.javaClass.simpleName == "MainActivity") {
            CoroutineScope(mainDispatcher).launch {
                openConsentIfNeed(activity)
            }
        }
    }

    /**
     * The remaining callbacks are required by the interface and take no action.
     */
    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
