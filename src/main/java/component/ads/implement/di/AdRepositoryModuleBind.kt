/*
 * Binds the ad factory and the two ad event repositories to their implementations in the
 * application's component, so callers depend only on the domain interfaces. The bindings carry no
 * scope of their own, so whether an injection shares an instance depends on how each
 * implementation class is annotated. The module is internal to this module.
 */
package component.ads.implement.di

import com.prinotra.vottak.ads.analytics.AdEventRepositoryImpl
import com.prinotra.vottak.ads.analytics.batch.AdBatchRepositoryImpl
import com.prinotra.vottak.ads.domain.AdFactory
import com.prinotra.vottak.ads.domain.events.batch.AdBatchRepository
import com.prinotra.vottak.ads.domain.events.event.AdEventRepository
import component.ads.implement.factory.AdFactoryImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal abstract class AdRepositoryModuleBind {
    @Binds
    abstract fun bindAdFactory(adFactoryImpl: AdFactoryImpl): AdFactory

    @Binds
    abstract fun bindAdEventRepository(adEventRepositoryImpl: AdEventRepositoryImpl): AdEventRepository

    @Binds
    abstract fun bindAdBatchRepository(adBatchRepositoryImpl: AdBatchRepositoryImpl): AdBatchRepository
}
