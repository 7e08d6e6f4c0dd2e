/*
 * Routes ad creation by format. The private factory extension maps each ConfigType subtype to one
 * injected repository factory, and both public methods go through it. create passes the configured
 * platform on, so the chosen factory can pick the SDK or reject the platform. createDefault
 * ignores the platform and takes that factory's fallback repository.
 */
package component.ads.implement.factory

import com.elriro.component.ads.config.domain.params.ConfigType
import com.prinotra.vottak.ads.domain.AdFactory
import com.prinotra.vottak.ads.domain.AdRepository
import component.ads.implement.factory.repository.AdRepositoryFactory
import component.ads.implement.factory.repository.appOpen.AppOpenRepositoryFactory
import component.ads.implement.factory.repository.interstitial.InterstitialRepositoryFactory
import component.ads.implement.factory.repository.nativeAd.NativeRepositoryFactory
import component.ads.implement.factory.repository.rewarded.RewardedRepositoryFactory
import javax.inject.Inject

/**
 * Hands each configured ad to the repository factory of its format.
 */
internal class AdFactoryImpl @Inject constructor(
    private val appOpenRepositoryFactory: AppOpenRepositoryFactory,
    private val nativeRepositoryFactory: NativeRepositoryFactory,
    private val interstitialRepositoryFactory: InterstitialRepositoryFactory,
    private val rewardedRepositoryFactory: RewardedRepositoryFactory,
) : AdFactory {

    /**
     * Example: a Native config with an AppLovin platform goes to NativeRepositoryFactory.create
     * and comes back as an AppLovin native repository.
     */
    override fun create(configType: ConfigType): AdRepository = configType.factory().create(configType.platform)

    override fun createDefault(configType: ConfigType): AdRepository = configType.factory().createDefault()

    /**
     * The when has no else branch, so it compiles only while it covers every ConfigType subtype;
     * adding a format means adding its factory here.
     */
    private fun ConfigType.factory(): AdRepositoryFactory = when (this) {
        is ConfigType.AppOpen -> appOpenRepositoryFactory
        is ConfigType.Native -> nativeRepositoryFactory
        is ConfigType.Interstitial -> interstitialRepositoryFactory
        is ConfigType.Rewarded -> rewardedRepositoryFactory
    }
}
