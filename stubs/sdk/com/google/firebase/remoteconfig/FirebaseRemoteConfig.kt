/*
 * Stand-in for Firebase Remote Config, which no registry here serves. It holds the values that
 * were activated on this device; with no config server to fetch from, a fetch activates nothing
 * new, so every key the app asks for reads as missing and the app's own defaults apply.
 */
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig internal constructor() {
    private val active = mutableMapOf<String, String>()
    var settings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds = 43_200)
        private set

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    /** Completes with false: nothing new was activated. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    /** The activated value, or "" for a missing key. */
    fun getString(key: String): String = active[key].orEmpty()

    /** The activated value, or 0 for a missing or non-numeric key. */
    fun getLong(key: String): Long = active[key]?.toLongOrNull() ?: 0L

    companion object {
        private val shared by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}

class FirebaseRemoteConfigSettings(val minimumFetchIntervalInSeconds: Long)
