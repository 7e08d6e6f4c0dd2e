/*
 * Binds PaywallEventRepository to PaywallEventRepositoryImpl in the singleton Hilt component, so
 * paywall code depends only on the interface.
 */
package com.elriro.component.paywall.event.di

import com.elriro.component.paywall.event.data.PaywallEventRepositoryImpl
import com.elriro.component.paywall.event.domain.PaywallEventRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class PaywallEventModule {

    /**
     * The implementation carries no scope annotation, so each injection gets a new instance.
     */
    @Binds
    abstract fun bindPaywallEventRepository(paywallEventRepositoryImpl: PaywallEventRepositoryImpl): PaywallEventRepository
}
