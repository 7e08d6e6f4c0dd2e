/*
 * Binds InterPageAdManagerImpl as the app-wide InterPageAdManager, so each injection shares one
 * instance and the load that instance starts when it is constructed.
 */
package component.ads.implement.di

import component.ads.implement.ui.inter_page.InterPageAdManager
import component.ads.implement.ui.inter_page.InterPageAdManagerImpl

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal abstract class InterstitialBindModule {
    @Binds
    @Singleton
    abstract fun bindInterstitialManager(interstitialManagerImpl: InterPageAdManagerImpl): InterPageAdManager
}
