/*
 * Builds the rewarded AdRepository, where Admob is the only supported platform. Any other platform
 * throws, and the default repository is Admob built from AppConfig.
 */
package component.ads.implement.factory.repository.rewarded

import com.core.config.AppConfig
import com.prinotra.vottak.ads.domain.AdRepository
import com.elriro.component.ads.config.domain.AdConfigurationException
import com.elriro.component.ads.config.domain.params.AdPlatform

import component.ads.implement.di.factory.rewarded.AdmobAssistedFactory
import component.ads.implement.factory.repository.AdRepositoryFactory

import javax.inject.Inject

class RewardedRepositoryFactory @Inject constructor(
    private val admobAssistedFactory: AdmobAssistedFactory,
    private val appConfig: AppConfig
): AdRepositoryFactory {
    /**
     * A non-Admob platform throws AdConfigurationException with "not supported for Rewarded".
     */
    override fun create(platform: AdPlatform): AdRepository =
        when (platform) {
            is AdPlatform.Admob -> admobAssistedFactory.create(platform)
            else -> throw AdConfigurationException("${platform.platformName} is not supported for Rewarded")
        }

    /**
     * Same Admob path as create, using appConfig.ADMOB_REWARDED.
     */
    override fun createDefault(): AdRepository = admobAssistedFactory.create(AdPlatform.Admob(appConfig.ADMOB_REWARDED))
}
