/*
 * Hilt binding that serves ReferrerSwitchRepositoryImpl wherever a ReferrerSwitchRepository is
 * injected within the ViewModel component, such as into ReferrerSwitchViewModel.
 */
package com.elriro.debug.referrer.di

import com.elriro.debug.referrer.data.ReferrerSwitchRepositoryImpl
import com.elriro.debug.referrer.domain.ReferrerSwitchRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
abstract class RefSwitchBindModule {

    @Binds
    abstract fun bindReferrerSwitchRepository(
        referrerSwitchRepositoryImpl: ReferrerSwitchRepositoryImpl
    ): ReferrerSwitchRepository
}
