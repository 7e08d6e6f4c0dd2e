/*
 * Hilt module in the singleton component that maps each settings interface to its implementation,
 * so injecting PreferencesManager, AppLaunchCountRepository, UserSettingsRepository or
 * UserSettingsRepositoryChange yields the concrete class. @Binds only aliases the type and adds no
 * scope of its own.
 */
package com.prinotra.vottak.user.settings.di

import com.prinotra.vottak.user.settings.hawk.PreferencesManager
import com.prinotra.vottak.user.settings.hawk.PreferencesManagerImpl
import com.prinotra.vottak.user.settings.launch.count.AppLaunchCountCountRepositoryImpl
import com.prinotra.vottak.user.settings.repository.AppLaunchCountRepository
import com.prinotra.vottak.user.settings.repository.get.UserSettingsRepository
import com.prinotra.vottak.user.settings.repository.get.UserSettingsRepositoryImpl
import com.prinotra.vottak.user.settings.repository.save.UserSettingsRepositoryChange
import com.prinotra.vottak.user.settings.repository.save.UserSettingsRepositoryChangeImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
public abstract class UserSettingsModule {

    @Binds
    public abstract fun bindAppLaunchRepository(
        appLaunchCountRepository: AppLaunchCountCountRepositoryImpl
    ): AppLaunchCountRepository

    /**
     * Both repositories and AppLaunchCountPreferences receive the preferences store through this
     * binding.
     */
    @Binds
    internal abstract fun bindPreferenceManager(preferencesManager: PreferencesManagerImpl): PreferencesManager

    /**
     * Despite its name, this binds the read-side UserSettingsRepository; the write side is bound
     * by bindUserSettingChange below.
     */
    @Binds
    public abstract fun bindUserSettingsRepositoryChange(
        userSettingsRepository: UserSettingsRepositoryImpl
    ): UserSettingsRepository

    @Binds
    public abstract fun bindUserSettingChange(
        userSettingsRepositoryChangeImpl: UserSettingsRepositoryChangeImpl
    ): UserSettingsRepositoryChange
}
