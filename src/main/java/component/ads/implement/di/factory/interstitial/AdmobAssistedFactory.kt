/*
 * Dagger-generated factory for the AdMob interstitial repository; it shares its simple name with
 * the app-open, native and rewarded factories, so imports pick the package.
 */
package component.ads.implement.di.factory.interstitial

import com.elriro.component.ads.config.domain.params.AdPlatform
import com.prinotra.vottak.ads.admob.data.interstitial.InterstitialAdRepositoryImpl
import dagger.assisted.AssistedFactory

@AssistedFactory
interface AdmobAssistedFactory {
    fun create(platform: AdPlatform.Admob): InterstitialAdRepositoryImpl
}
