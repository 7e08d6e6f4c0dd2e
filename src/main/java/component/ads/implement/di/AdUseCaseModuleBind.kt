/*
 * Binds the ad manager and two load-ad use cases for the whole application. Both use cases are
 * bound to the same LoadAdUseCase type, so each binding needs its own @Named qualifier, START_APP
 * or FEED. An injection site must carry the matching qualifier, or Dagger cannot tell which one to
 * supply.
 */
package component.ads.implement.di

import com.prinotra.vottak.ads.domain.AdManager
import com.prinotra.vottak.ads.domain.usecase.FeedLoadAdUseCase
import com.prinotra.vottak.ads.domain.usecase.LoadAdUseCase
import com.prinotra.vottak.ads.domain.usecase.StartAppLoadUseCase
import component.ads.implement.data.AdManagerImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named

@Module
@InstallIn(SingletonComponent::class)
abstract class AdUseCaseModuleBind {
    @Binds
    abstract fun bindAdManager(adManagerImpl: AdManagerImpl): AdManager

    @Binds
    @Named(LoadAdUseCase.START_APP)
    abstract fun bindStartAppLoadUseCase(startAppLoadUseCase: StartAppLoadUseCase): LoadAdUseCase

    @Binds
    @Named(LoadAdUseCase.FEED)
    abstract fun bindFeedLoadAdUseCase(feedLoadAdUseCase: FeedLoadAdUseCase): LoadAdUseCase
}
