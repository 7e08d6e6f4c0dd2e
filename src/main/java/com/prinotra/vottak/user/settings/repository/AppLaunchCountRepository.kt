/*
 * Counts app launches: one call raises the count, the other reads it.
 */
package com.prinotra.vottak.user.settings.repository

public interface AppLaunchCountRepository {
    public fun increaseAppLaunchCount()

    public fun getAppLaunchCount(): Int
}
