/*
 * Feeds ConfigResponseMapper with hand-built server responses and checks the list it builds for
 * each placement, together with the errors it reports. The fake AdBatchConfiguration appends each
 * reported exception message, in call order. response() always gives the fsn placement one AdMob
 * native unit and leaves three placements null, so only startApp and the format lists change
 * between tests. The expected lists end with ids taken from a real ConfigImpl.
 */
package com.elriro.ads

import androidx.test.core.app.ApplicationProvider
import com.elriro.common.config.ConfigImpl
import com.elriro.component.ads.config.data.mapper.ConfigResponseMapper
import com.elriro.component.ads.config.data.response.ConfigAdResponse
import com.elriro.component.ads.config.data.response.config.BaseConfig
import com.elriro.component.ads.config.data.response.placement.PlacementUnitId
import com.elriro.component.ads.config.domain.batch.AdBatchConfiguration
import com.elriro.component.ads.config.domain.batch.AdConfigurationErrorBatch
import com.elriro.component.ads.config.domain.params.AdPlatform.Admob
import com.elriro.component.ads.config.domain.params.AdPlatform.AppLovin
import com.elriro.component.ads.config.domain.params.AdPlatform.Kadam
import com.elriro.component.ads.config.domain.params.ConfigType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The server's ad configuration becomes one list per placement (ConfigResponseMapper). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AdsConfigMappingTest {

    /**
     * These are kept in report order, and the second test compares the whole list, so order
     * matters.
     */
    private val errors = mutableListOf<String>()
    /**
     * This is a real config, because its ADMOB_* ids are the fallbacks each expected list ends
     * with.
     */
    private val appConfig = ConfigImpl(ApplicationProvider.getApplicationContext())
    private val mapper = ConfigResponseMapper(appConfig, object : AdBatchConfiguration {
        override fun sendAdConfigurationError(adConfigurationErrorBatch: AdConfigurationErrorBatch) {
            errors += adConfigurationErrorBatch.exception.message.orEmpty()
        }
    })

    private fun ids(vararg id: String) = id.map { PlacementUnitId(it) }

    /**
     * fsn always holds feed-1, an AdMob native unit. That lets the first test check fsn and lets
     * the second test see feed-1 refused under StartApp.
     */
    private fun response(startApp: List<PlacementUnitId>?, appOpen: List<BaseConfig>, interstitial: List<BaseConfig> = emptyList()) =
        ConfigAdResponse(
            ConfigAdResponse.AdPlacement(startApp, ids("feed-1"), null, null, null),
            ConfigAdResponse.AdFormat(interstitial, listOf(BaseConfig("admob", "feed-1")), appOpen, null),
        )

    @Test
    fun placementsKeepTheServersOrderOnceEachAndEndWithTheAdMobFallback() {
        // The startApp ids include open-max twice and one id that no format lists. The expected
        // list keeps open-max only once, at its first position.
        val config = mapper.map(
            response(
                startApp = ids("open-max", "open-admob", "open-max", "unknown-unit", "inter-kadam"),
                appOpen = listOf(BaseConfig("applovin", "open-max"), BaseConfig("admob", "open-admob")),
                interstitial = listOf(BaseConfig("kadam", "inter-kadam")),
            )
        )
        // The expected list has the three known units in server order, then the AdMob app-open
        // fallback last.
        assertEquals(
            listOf(
                ConfigType.AppOpen(AppLovin("open-max")),
                ConfigType.AppOpen(Admob("open-admob")),
                ConfigType.Interstitial(Kadam("inter-kadam")),
                ConfigType.AppOpen(Admob(appConfig.ADMOB_APP_OPEN)),
            ),
            config.startApp.configs,
        )
        assertEquals(listOf(ConfigType.Native(Admob("feed-1")), ConfigType.Native(Admob(appConfig.ADMOB_FSN))), config.fsn.configs)
        // interPage is null in the response, yet the expected list still holds the AdMob
        // interstitial fallback.
        assertEquals(listOf(ConfigType.Interstitial(Admob(appConfig.ADMOB_INTERSTITIAL))), config.interPage.configs)
        // An empty error list means the duplicate and unknown-unit were dropped without being
        // reported.
        assertEquals(emptyList<String>(), errors)
    }

    @Test
    fun badEntriesAreReportedAndLeftOut() {
        val config = mapper.map(
            response(
                startApp = ids("feed-1", "open-1"),
                appOpen = listOf(BaseConfig("admob", "open-1"), BaseConfig("admob", null), BaseConfig("unknown", "open-2")),
                interstitial = listOf(BaseConfig("applovin", "inter-max")),
            )
        )
        // Only open-1 is kept from the placement, because feed-1 is a native unit and is refused
        // for StartApp.
        assertEquals(
            listOf(ConfigType.AppOpen(Admob("open-1")), ConfigType.AppOpen(Admob(appConfig.ADMOB_APP_OPEN))),
            config.startApp.configs,
        )
        // In the expected order, the format errors come first (interstitial, then the app-open
        // entries as listed) and the placement error comes last.
        assertEquals(
            listOf(
                "Unsupported platform for ad Interstitial: applovin-inter-max",
                "adUnitId not provided from configuration",
                "unknown platform: unknown",
                "not supported placement:StartApp for Native, platform admob-feed-1",
            ),
            errors,
        )
    }
}
