/*
 * Application entry point that sets ad SDK consent flags, provides WorkManager with a Hilt worker
 * factory, and starts app-wide services. Heavy setup runs only in the main process, while debug
 * info starts in every process. Injected fields exist only after super.onCreate, so all work that
 * uses them comes after that call.
 */
package com.zalreza.bablago

import android.app.Application
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import com.applovin.sdk.AppLovinPrivacySettings
import com.facebook.FacebookSdk
import com.mbridge.msdk.out.MBridgeSDKFactory
import com.prinotra.vottak.events.ad.OnGoogleAdsInitialized
import com.prinotra.vottak.metrica.manager.YandexMetricaManager
import com.prinotra.vottak.notification.push_catalog.ui.PushCatalogWorker
import com.orhanobut.hawk.Hawk
import com.elriro.common.util.ProcessUtils
import com.elriro.component.ads.consent.ConsentManager
import com.elriro.debug.domain.DebugInfoInteractor
import com.vungle.ads.VunglePrivacySettings
import component.ads.implement.ui.module.AdModule
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

@HiltAndroidApp(Application::class)
class BablagoApp: Hilt_BablagoApp(), Configuration.Provider {

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    @Inject
    lateinit var adModule: AdModule

    @Inject
    lateinit var debugInfoInteractor: DebugInfoInteractor

    @Inject
    lateinit var yandexMetricaManager: YandexMetricaManager

    @Inject
    lateinit var consentManager: ConsentManager

    /**
     * WorkManager reads this when it initializes on demand, so workers are built by the Hilt
     * factory and can receive injected dependencies.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()

    override fun onCreate() {
        // These calls use no injected field, so they can run before super.onCreate, ahead of any
        // ad SDK setup.
        MBridgeSDKFactory.getMBridgeSDK().setConsentStatus(this, 1)
        AppLovinPrivacySettings.setHasUserConsent(true, this)
        VunglePrivacySettings.setGDPRStatus(true, "v1.0.0")

        super.onCreate()
        // Android creates the Application in each of the app's processes, and this check keeps
        // metrics, ads, storage and worker setup to the main one.
        if (ProcessUtils.isMainProcess(this)) {
            initAppMetrica()
            setupConsentManager()
            // If adModule.init throws, the Facebook auto-init step is skipped too.
            try {
                adModule.init(this)
                initFacebookSdk()
            } catch (e: Exception) {
                // A sticky post is kept by EventBus, so subscribers that register later still
                // receive the initialized signal even though init failed.
                EventBus.getDefault().postSticky(OnGoogleAdsInitialized())
            }
            initHawk()
            PushCatalogWorker.createWorker(this)
        }
        debugInfoInteractor.init()
    }

    private fun initAppMetrica() {
        yandexMetricaManager.init(this)
    }

    private fun initFacebookSdk() {
        FacebookSdk.setAutoInitEnabled(true)
    }

    private fun initHawk() {
        // The check avoids building the storage a second time when it is already initialized.
        if (!Hawk.isBuilt()) {
            Hawk.init(this).build()
        }
    }

    private fun setupConsentManager() {
        consentManager.listenActivityCallBacks(this)
    }
}
