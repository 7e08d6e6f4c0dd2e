/*
 * Builds native ad repositories, mirroring the app-open factory. create picks the AdMob or
 * AppLovin assisted factory from the nativeAd package by platform subtype. createDefault always
 * builds AdMob. Unlike the app-open factory, this class is public.
 */
package component.ads.implement.factory.repository.nativeAd

import com.core.config.AppConfig
import com.elriro.component.ads.config.domain.AdConfigurationException
import com.elriro.component.ads.config.domain.params.AdPlatform
import com.prinotra.vottak.ads.domain.AdRepository
import component.ads.implement.di.factory.nativeAd.AdmobAssistedFactory
import component.ads.implement.di.factory.nativeAd.AppLovinAssistedFactory
import component.ads.implement.factory.repository.AdRepositoryFactory
import javax.inject.Inject

class NativeRepositoryFactory @Inject constructor(
    private val admobAssistedFactory: AdmobAssistedFactory,
    private val appLovinAssistedFactory: AppLovinAssistedFactory,
    private val appConfig: AppConfig
) : AdRepositoryFactory {

    /**
     * Kadam, Meta or any other platform throws AdConfigurationException with the platform's name
     * instead of returning a repository.
     */
    override fun create(platform: AdPlatform): AdRepository =
        when (platform) {
            is AdPlatform.Admob -> admobAssistedFactory.create(platform)
            is AdPlatform.AppLovin -> appLovinAssistedFactory.create(platform)
            else -> throw AdConfigurationException("${platform.platformName} is not supported for Native")
        }

    /**
     * The fallback wraps AppConfig.ADMOB_FSN in an AdMob platform.
     */
    override fun createDefault(): AdRepository = admobAssistedFactory.create(AdPlatform.Admob(appConfig.ADMOB_FSN))
}
