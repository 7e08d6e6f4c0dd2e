/*
 * Binds PaywallNavigatorImpl as the app-wide PaywallNavigator, installed in the singleton
 * component.
 */
package com.elriro.component.navigation.paywall

import com.elriro.navigator.paywall.PaywallNavigator
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class PaywallNavigatorModule {

    @Binds
    abstract fun bindPaywallNavigator(paywallNavigatorImpl: PaywallNavigatorImpl): PaywallNavigator
}
