/*
 * Dagger generates this factory; create takes the Kadam platform at runtime and injects the rest
 * of the interstitial repository's dependencies.
 */
package component.ads.implement.di.factory.interstitial

import com.elriro.component.ads.config.domain.params.AdPlatform
import com.elriro.component.ads.kadam.data.interstitial.InterstitialAdRepositoryImpl
import dagger.assisted.AssistedFactory

@AssistedFactory
interface KadamAssistedFactory {
    fun create(platform: AdPlatform.Kadam): InterstitialAdRepositoryImpl
}
