/*
 * Backs AppLaunchCountRepository with AppLaunchCountPreferences, passing both the increase and the
 * read straight through, so the count's storage and starting value are set by the preferences.
 */
package com.prinotra.vottak.user.settings.launch.count

import com.prinotra.vottak.user.settings.repository.AppLaunchCountRepository
import javax.inject.Inject

public class AppLaunchCountCountRepositoryImpl @Inject constructor(
    private val appLaunchCountPreferences: AppLaunchCountPreferences
) : AppLaunchCountRepository {

    override fun increaseAppLaunchCount() {
        appLaunchCountPreferences.increaseAppLaunchCount()
    }

    override fun getAppLaunchCount(): Int = appLaunchCountPreferences.appLaunchCount
}
