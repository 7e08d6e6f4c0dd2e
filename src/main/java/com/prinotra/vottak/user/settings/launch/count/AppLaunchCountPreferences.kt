/*
 * Persists an app launch counter in the shared preferences store under one fixed key, and reads it
 * as zero when nothing is stored yet.
 */
package com.prinotra.vottak.user.settings.launch.count

import com.prinotra.vottak.user.settings.hawk.PreferencesManager
import javax.inject.Inject

public class AppLaunchCountPreferences @Inject constructor(
    private val preferencesManager: PreferencesManager
) {

    public var appLaunchCount: Int
        get() = preferencesManager.getValue(APP_OPEN_COUNT, 0)
        set(value) {
            preferencesManager.setValue(APP_OPEN_COUNT, value)
        }

    public fun increaseAppLaunchCount() {
        // Read-modify-write through the getter and setter, so the first call stores 1.
        appLaunchCount += 1
    }

    public companion object {
        public const val APP_OPEN_COUNT: String = "valuable_app_open_count"
    }
}
