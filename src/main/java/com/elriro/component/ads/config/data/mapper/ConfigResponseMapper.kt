/*
 * Turns a remote ad configuration response into an AdsConfiguration that holds an ordered list of
 * ad configs for each of five placements. The work runs in two stages. getAdsConfigMap first turns
 * every ad format entry into a ConfigType keyed by its ad unit id. createPlacement then resolves
 * each placement's listed unit ids against that map. Bad entries are reported through
 * AdBatchConfiguration and dropped rather than thrown. Each placement also gets a default Admob
 * config built from AppConfig, so every placement list holds at least that default.
 */
package com.elriro.component.ads.config.data.mapper

import com.core.config.AppConfig
import com.prinotra.vottak.common.mapper.Mapper
import com.elriro.component.ads.config.data.response.ConfigAdResponse
import com.elriro.component.ads.config.data.response.config.BaseConfig
import com.elriro.component.ads.config.data.response.placement.PlacementUnitId
import com.elriro.component.ads.config.domain.AdConfigurationException
import com.elriro.component.ads.config.domain.batch.AdBatchConfiguration
import com.elriro.component.ads.config.domain.batch.AdConfigurationErrorBatch
import com.elriro.component.ads.config.domain.params.AdPlatform
import com.elriro.component.ads.config.domain.params.AdsConfiguration
import com.elriro.component.ads.config.domain.params.ConfigType
import com.elriro.component.ads.config.domain.params.Placement

import javax.inject.Inject
import kotlin.reflect.KClass

internal class ConfigResponseMapper @Inject constructor(
    private val appConfig: AppConfig,
    private val adBatchConfiguration: AdBatchConfiguration,
) : Mapper<ConfigAdResponse, AdsConfiguration> {

    override fun map(from: ConfigAdResponse): AdsConfiguration {
        // The map has to exist before any placement is built, because placements refer to ad
        // configs only by unit id.
        val adsConfigMap = getAdsConfigMap(from)

        // StartApp and InterPage accept AppOpen or Interstitial, Feed accepts only Native, and
        // both restriction placements accept Rewarded or Interstitial and share the same rewarded
        // default.
        return AdsConfiguration(
            startApp = Placement.StartApp(
                createPlacement(
                    configMap = adsConfigMap,
                    placementList = from.adPlacement?.startApp,
                    supportedConfigTypes = listOf(ConfigType.AppOpen::class, ConfigType.Interstitial::class),
                    placementName = "StartApp",
                    defaultConfig = ConfigType.AppOpen(AdPlatform.Admob(appConfig.ADMOB_APP_OPEN)),
                )
            ),
            fsn = Placement.Feed(
                createPlacement(
                    configMap = adsConfigMap,
                    placementList = from.adPlacement?.feed,
                    supportedConfigTypes = listOf(ConfigType.Native::class),
                    placementName = "Feed",
                    defaultConfig = ConfigType.Native(AdPlatform.Admob(appConfig.ADMOB_FSN)),
                )
            ),
            interPage = Placement.InterPage(
                createPlacement(
                    configMap = adsConfigMap,
                    placementList = from.adPlacement?.interPage,
                    supportedConfigTypes = listOf(ConfigType.AppOpen::class, ConfigType.Interstitial::class),
                    placementName = "InterPage",
                    defaultConfig = ConfigType.Interstitial(AdPlatform.Admob(appConfig.ADMOB_INTERSTITIAL)),
                )
            ),
            restrictionUpload = Placement.RestrictionUpload(
                createPlacement(
                    configMap = adsConfigMap,
                    placementList = from.adPlacement?.restrictionUpload,
                    supportedConfigTypes = listOf(ConfigType.Rewarded::class, ConfigType.Interstitial::class),
                    placementName = "RestrictionUpload",
                    defaultConfig = ConfigType.Rewarded(AdPlatform.Admob(appConfig.ADMOB_REWARDED)),
                )
            ),
            restrictionDownload = Placement.RestrictionDownload(
                createPlacement(
                    configMap = adsConfigMap,
                    placementList = from.adPlacement?.restrictionDownload,
                    supportedConfigTypes = listOf(ConfigType.Rewarded::class, ConfigType.Interstitial::class),
                    placementName = "RestrictionDownload",
                    defaultConfig = ConfigType.Rewarded(AdPlatform.Admob(appConfig.ADMOB_REWARDED)),
                )
            )
        )
    }

    private fun getAdsConfigMap(configResponse: ConfigAdResponse): Map<String, ConfigType> {
        val adList = sequence {
            // Formats are read in the order interstitial, native, app open, rewarded, and each
            // accepts only the platform classes listed with it.
            yieldAll(createAdConfig(configResponse.adFormat?.interstitial, listOf(AdPlatform.Admob::class, AdPlatform.Kadam::class, AdPlatform.Meta::class), { ConfigType.Interstitial(it) }))
            yieldAll(createAdConfig(configResponse.adFormat?.native, listOf(AdPlatform.Admob::class, AdPlatform.AppLovin::class), { ConfigType.Native(it) }))
            yieldAll(createAdConfig(configResponse.adFormat?.appOpen, listOf(AdPlatform.Admob::class, AdPlatform.AppLovin::class), { ConfigType.AppOpen(it) }))
            yieldAll(createAdConfig(configResponse.adFormat?.rewarded, listOf(AdPlatform.Admob::class), { ConfigType.Rewarded(it) }))
        }
            .filterNotNull() // Удаляем null значения

        // associateBy keeps the last value for a repeated key. If the same unit id appears under
        // interstitial and rewarded, only the Rewarded entry survives, and placements see just
        // that type.
        return adList.associateBy({ it.platform.adUnitId }, { it })
    }

    private fun createAdConfig(
        configList: List<BaseConfig>?,
        supportedPlatforms: List<KClass<out AdPlatform>>,
        configTypeCreator: (AdPlatform) -> ConfigType,
    ): List<ConfigType?> {
        // A missing format list contributes nothing, the same as an empty one.
        configList ?: return emptyList()

        // Each entry yields exactly one element. It is null when the platform cannot be created or
        // is not allowed for this format, and the caller filters these nulls out.
        return configList.map { config ->
            tryCreateConfigType(
                AdPlatform.createPlatformSafety(config.platform, config.adUnitId),
                supportedPlatforms,
                configTypeCreator
            )
        }
    }

    // The default config is always appended as a fallback for the placement
    private fun createPlacement(
        configMap: Map<String, ConfigType>,
        placementList: List<PlacementUnitId>?,
        supportedConfigTypes: List<KClass<out ConfigType>>,
        placementName: String,
        defaultConfig: ConfigType,
    ): List<ConfigType> {
        // With no placement list in the response, the placement gets its default alone.
        placementList ?: return listOf(defaultConfig)

        // Unit ids not found in the map are dropped without a report. Configs of a type the
        // placement does not accept are reported and dropped by checkPlacementCorrect. The set
        // removes repeats by ConfigType equality and keeps first-seen order.
        val adPlacementList = placementList
            .mapNotNull { configMap[it.adUnitId]?.checkPlacementCorrect(supportedConfigTypes, placementName) }
            .toMutableSet()

        // The default goes last unless an equal config is already present, in which case it keeps
        // its earlier position. Example: Feed ids [a, b] where only a maps to a Native config give
        // [Native(a), default Native].
        adPlacementList.add(defaultConfig)

        return adPlacementList.toList()
    }

    private fun ConfigType.checkPlacementCorrect(
        supportedConfigTypes: List<KClass<out ConfigType>>,
        placementName: String
    ): ConfigType? {
        // isInstance lets one list cover several allowed subtypes. For StartApp, a Native config
        // fails both the AppOpen and Interstitial checks and is reported.
        if (supportedConfigTypes.any { it.isInstance(this) }) return this

        adBatchConfiguration.sendAdConfigurationError(
            AdConfigurationErrorBatch(
                Exception(
                    "not supported placement:$placementName for ${this::class.java.simpleName}, platform ${this.platform.platformName}-${this.platform.adUnitId}"
                ),
                "null"
            )
        )
        return null
    }

    /**
     * Tries to create a configuration object for a given platform and configuration type creator.
     * Checks whether the specified platform is supported. If not, logs an error and returns null.
     *
     * @param supportedPlatforms A list of supported platform classes.
     * @param configTypeCreator A function that creates a ConfigType based on the platform.
     * @return A ConfigType instance if the platform is supported, otherwise null.
     */
    private fun tryCreateConfigType(
        platform: AdPlatform?,
        supportedPlatforms: List<KClass<out AdPlatform>>,
        configTypeCreator: (AdPlatform) -> ConfigType
    ): ConfigType? {
        // A null platform was already reported in createPlatformSafety, so it is dropped here
        // without a second report.
        if(platform == null) return null

        if (supportedPlatforms.none { it.isInstance(platform) }) {
            // The creator is invoked here only to get the config type's class name for the
            // message, and that instance is discarded.
            adBatchConfiguration.sendAdConfigurationError(
                AdConfigurationErrorBatch(
                    Exception("Unsupported platform for ad ${configTypeCreator(platform)::class.java.simpleName}: ${platform.platformName}-${platform.adUnitId}"),
                    "null"
                )
            )
            return null
        }
        return configTypeCreator(platform)
    }

    /**
     * Creates an AdPlatform instance based on the given platform name and unit ID, handling exceptions.
     *
     * @param platform The name of the platform.
     * @param adUnitId The ad unit ID associated with the platform.
     * @return An AdPlatform instance or null if an error occurs.
     */
    private fun AdPlatform.Companion.createPlatformSafety(platform: String?, adUnitId: String?): AdPlatform? {
        return try {
            // Missing fields are thrown so that they go through the same catch-and-report path as
            // a failure inside createPlatform.
            if (platform == null) throw AdConfigurationException("platform not provided from configuration")
            if (adUnitId == null) throw AdConfigurationException("adUnitId not provided from configuration")
            createPlatform(platform, adUnitId)
        } catch (e: Exception) {
            // The exception is reported and then swallowed, so one bad entry does not stop the
            // other entries from being mapped.
            adBatchConfiguration.sendAdConfigurationError(AdConfigurationErrorBatch(e, "null"))
            null
        }
    }
}
