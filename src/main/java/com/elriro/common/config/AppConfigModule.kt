/*
 * Binds ConfigImpl as the AppConfig implementation in the Hilt singleton component, so injecting
 * AppConfig yields ConfigImpl.
 */
package com.elriro.common.config

import com.core.config.AppConfig

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class AppConfigModule {

    @Binds
    abstract fun provideAppConfig(configImpl: ConfigImpl): AppConfig
}
