/*
 * Dagger generates this factory; create takes the Meta platform at runtime and injects the rest of
 * the interstitial repository's dependencies.
 */
package component.ads.implement.di.factory.interstitial

import com.elriro.component.ads.config.domain.params.AdPlatform
import com.elriro.component.ads.meta.data.interstitial.InterstitialAdRepositoryImpl
import dagger.assisted.AssistedFactory

@AssistedFactory
interface MetaAssistedFactory {
    fun create(platform: AdPlatform.Meta): InterstitialAdRepositoryImpl
}
