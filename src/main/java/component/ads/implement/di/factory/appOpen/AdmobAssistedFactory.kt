/*
 * Dagger generates this factory; create takes the AdMob platform at runtime and injects the
 * app-open repository's other dependencies.
 */
package component.ads.implement.di.factory.appOpen

import com.elriro.component.ads.config.domain.params.AdPlatform
import com.prinotra.vottak.ads.admob.data.appOpen.AppOpenAdRepositoryImpl
import dagger.assisted.AssistedFactory

@AssistedFactory
internal interface AdmobAssistedFactory {
    fun create(platform: AdPlatform.Admob): AppOpenAdRepositoryImpl
}
