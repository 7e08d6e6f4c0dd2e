package component.ads.implement.di

import com.prinotra.vottak.ads.domain.AdManager
import component.ads.implement.data.AdManagerImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class AdUseCaseModuleBind {
    @Binds
    abstract fun bindAdManager(adManagerImpl: AdManagerImpl): AdManager
}
