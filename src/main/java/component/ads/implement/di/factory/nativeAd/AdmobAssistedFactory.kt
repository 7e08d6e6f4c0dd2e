/*
 * Dagger-generated factory: the AdMob platform is passed to create, and the native repository's
 * other dependencies come from the graph.
 */
package component.ads.implement.di.factory.nativeAd

import com.elriro.component.ads.config.domain.params.AdPlatform
import com.prinotra.vottak.ads.admob.data.nativeAd.NativeAdRepositoryImpl
import dagger.assisted.AssistedFactory

@AssistedFactory
interface AdmobAssistedFactory {
    fun create(platform: AdPlatform.Admob): NativeAdRepositoryImpl
}
