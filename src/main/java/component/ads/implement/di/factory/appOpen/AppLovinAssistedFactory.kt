/*
 * Dagger-generated factory: the AppLovin platform is passed to create, and the app-open
 * repository's remaining dependencies come from the graph.
 */
package component.ads.implement.di.factory.appOpen

import com.elriro.component.ads.config.domain.params.AdPlatform
import com.prinotra.vottak.ads.applovin.data.appOpen.AppOpenAdRepositoryImpl
import dagger.assisted.AssistedFactory

@AssistedFactory
interface AppLovinAssistedFactory {
    fun create(platform: AdPlatform.AppLovin): AppOpenAdRepositoryImpl
}
