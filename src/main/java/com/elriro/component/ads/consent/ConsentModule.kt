/*
 * Hilt binding: any ConsentManager request receives ConsentManagerImpl, created once and shared
 * for the application's whole lifetime.
 */
package com.elriro.component.ads.consent

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class ConsentModule {
    @Binds
    @Singleton
    abstract fun bindConsentManager(consentManagerImpl: ConsentManagerImpl): ConsentManager
}
