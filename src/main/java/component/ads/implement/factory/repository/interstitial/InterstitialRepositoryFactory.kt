/*
 * Builds the interstitial AdRepository for a given AdPlatform by handing the platform to the
 * assisted factory for its network. Admob, Kadam and Meta are handled, and any other platform is
 * rejected with an exception. createDefault needs no platform from the caller and always builds an
 * Admob repository from AppConfig.
 */
package component.ads.implement.factory.repository.interstitial

import com.core.config.AppConfig
import com.prinotra.vottak.ads.domain.AdRepository
import com.elriro.component.ads.config.domain.AdConfigurationException
import com.elriro.component.ads.config.domain.params.AdPlatform

import component.ads.implement.di.factory.interstitial.AdmobAssistedFactory
import component.ads.implement.di.factory.interstitial.KadamAssistedFactory
import component.ads.implement.di.factory.interstitial.MetaAssistedFactory
import component.ads.implement.factory.repository.AdRepositoryFactory

import javax.inject.Inject

class InterstitialRepositoryFactory @Inject constructor(
    private val admobAssistedFactory: AdmobAssistedFactory,
    private val kadamAssistedFactory: KadamAssistedFactory,
    private val metaAssistedFactory: MetaAssistedFactory,
    private val appConfig: AppConfig
) : AdRepositoryFactory {
    /**
     * Dispatch is by subtype, and the platform object itself is passed on so the repository keeps
     * its parameters. For example, AdPlatform.Kadam goes to kadamAssistedFactory, while any other
     * subtype throws AdConfigurationException naming platformName.
     */
    override fun create(platform: AdPlatform): AdRepository =
        when (platform) {
            is AdPlatform.Admob -> admobAssistedFactory.create(platform)
            is AdPlatform.Kadam -> kadamAssistedFactory.create(platform)
            is AdPlatform.Meta -> metaAssistedFactory.create(platform)
            else -> throw AdConfigurationException("${platform.platformName} is not supported for Interstitial")
        }

    /**
     * Used when no platform is configured; appConfig.ADMOB_INTERSTITIAL is wrapped as an Admob
     * platform.
     */
    override fun createDefault(): AdRepository = admobAssistedFactory.create(AdPlatform.Admob(appConfig.ADMOB_INTERSTITIAL))
}
