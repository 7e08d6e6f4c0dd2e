/*
 * Starts AppLovin with MAX mediation and the SDK key from AppConfig, then starts AdMob. The two
 * starts are not chained, and init returns without waiting for either. Only AdMob's completion
 * touches the ad manager and the event bus, so anything waiting on ads waits on AdMob alone.
 */
package component.ads.implement.ui.module

import android.app.Application
import com.applovin.sdk.AppLovinMediationProvider
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.core.config.AppConfig
import com.google.android.gms.ads.MobileAds
import com.prinotra.vottak.ads.domain.AdManager
import com.prinotra.vottak.events.ad.OnGoogleAdsInitialized
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

/**
 * Starts the ad SDKs. Once AdMob reports its set-up complete, ad loading is let through
 * (AdManager.adsSetupReady) and the sticky OnGoogleAdsInitialized is posted.
 */
class AdModule @Inject constructor(
    private val adManager: AdManager,
    private val appConfig: AppConfig,
) {
    fun init(application: Application) {
        // The empty completion lambda discards AppLovin's initialisation result.
        AppLovinSdk.getInstance(application).initialize(
            AppLovinSdkInitializationConfiguration.builder(appConfig.APPLOVIN_SDK_KEY, application)
                .setMediationProvider(AppLovinMediationProvider.MAX)
                .build()
        ) {}
        // Because the event is posted sticky, a subscriber that registers after this callback has
        // run still receives it.
        MobileAds.initialize(application) {
            adManager.adsSetupReady()
            EventBus.getDefault().postSticky(OnGoogleAdsInitialized())
        }
    }
}
