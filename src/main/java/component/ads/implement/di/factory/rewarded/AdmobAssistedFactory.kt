/*
 * Dagger generates this factory; create takes the AdMob platform at runtime and injects the
 * rewarded repository's other dependencies.
 */
package component.ads.implement.di.factory.rewarded

import com.elriro.component.ads.config.domain.params.AdPlatform
import com.prinotra.vottak.ads.admob.data.rewarded.RewardedAdRepositoryImpl
import dagger.assisted.AssistedFactory

@AssistedFactory
interface AdmobAssistedFactory {
    fun create(platform: AdPlatform.Admob): RewardedAdRepositoryImpl
}
