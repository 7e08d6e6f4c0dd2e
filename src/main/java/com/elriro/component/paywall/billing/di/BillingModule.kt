/*
 * Tells Hilt which concrete class to inject for each of four billing repository interfaces, for
 * the whole application's singleton component. Each @Binds method maps one implementation to its
 * interface. Callers depend only on the interface, and Dagger builds the implementation itself.
 */
package com.elriro.component.paywall.billing.di

import com.elriro.component.paywall.billing.purchases.PurchaseRepositoryImpl
import com.elriro.component.paywall.billing.purchases.launch.LaunchPurchaseRepository
import com.elriro.component.paywall.billing.purchases.launch.LaunchPurchaseRepositoryImpl
import com.elriro.component.paywall.billing.subscription.SubscriptionRepositoryImpl
import com.elriro.component.paywall.billing.subscription.product.ProductDetailsRepository
import com.elriro.component.paywall.billing.subscription.product.ProductDetailsRepositoryImpl
import com.elriro.component.paywall.domain.purchases.PurchaseRepository
import com.elriro.component.paywall.domain.subscription.SubscriptionRepository

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class BillingModule {

  @Binds
  abstract fun bindProductDetailsRep(productDetailsRepositoryImpl: ProductDetailsRepositoryImpl):
      ProductDetailsRepository

  @Binds
  abstract fun bindSubscriptionRepository(subscriptionRepositoryImpl: SubscriptionRepositoryImpl):
      SubscriptionRepository

  @Binds
  abstract fun bindPurchaseRep(purchaseRepositoryImpl: PurchaseRepositoryImpl):
      PurchaseRepository

  @Binds
  abstract fun bindLaunchPurchaseRep(launchPurchaseRepositoryImpl: LaunchPurchaseRepositoryImpl):
      LaunchPurchaseRepository
}
