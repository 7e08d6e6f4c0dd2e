/*
 * Hilt module in the singleton component that binds each repository interface to its
 * implementation. Injecting either interface then supplies the class built through its @Inject
 * constructor.
 */
package com.elriro.component.paywall.data.di

import com.elriro.component.paywall.data.PremiumStatusRepositoryImpl
import com.elriro.component.paywall.data.PremiumVerifyRepositoryImpl
import com.elriro.component.paywall.domain.status.PremiumStatusRepository
import com.elriro.component.paywall.domain.verify.PremiumVerifyRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal abstract class PaywallBindModule {
    @Binds
    abstract fun bindPremiumStatusRepository(premiumStatusRepositoryImpl: PremiumStatusRepositoryImpl): PremiumStatusRepository

    @Binds
    abstract fun bindPremiumVerifyRepository(premiumVerifyRepositoryImpl: PremiumVerifyRepositoryImpl): PremiumVerifyRepository
}
