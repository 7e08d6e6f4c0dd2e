/*
 * Lets code that Hilt cannot inject fetch the singleton-component UserSettingsRepository through a
 * Hilt entry point.
 */
package com.prinotra.vottak.user.settings.di

import com.prinotra.vottak.user.settings.repository.get.UserSettingsRepository
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface UserSettingEntryPoint {
    val userSettings: UserSettingsRepository
}
