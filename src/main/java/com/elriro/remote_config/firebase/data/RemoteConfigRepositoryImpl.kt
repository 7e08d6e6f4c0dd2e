/*
 * Serves remote config values through RemoteConfigRepository, backed by Firebase Remote Config.
 * Construction starts a background fetch-and-activate on the injected dispatcher. Meanwhile,
 * getString and getNumber read whatever values are active at call time and fall back to the
 * caller's defaults. Every read and each fetch outcome is logged as a debug event through
 * DebugInfoInteractor.
 */
package com.elriro.remote_config.firebase.data

import com.core.config.AppConfig
import com.google.firebase.ktx.Firebase
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.elriro.debug.domain.DebugInfoInteractor
import com.elriro.debug.domain.data.DebugInfoParams
import com.elriro.remote_config.domain.RemoteConfigRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RemoteConfigRepositoryImpl @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    private val debugInfoInteractor: DebugInfoInteractor,
    private val appConfig: AppConfig
) : RemoteConfigRepository {

    private val remoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig

    init {
        // The scope is created here and not stored, so this startup work runs once per instance
        // and nothing here cancels it.
        CoroutineScope(dispatcher).launch {
            if (appConfig.DEBUG) {
                val configSettings = remoteConfigSettings {
                    // A zero interval in debug builds lets every fetch reach the server instead of
                    // reusing a cached result.
                    minimumFetchIntervalInSeconds = 0
                }
                remoteConfig.setConfigSettingsAsync(configSettings)
            }
            // This only registers a listener and returns, so the fetch below starts without
            // waiting for the token.
            getFirebaseInstallationToken()
            fetchRemoteConfig()
        }
    }

    /**
     * Values read before the fetch completes come from whatever was activated earlier, or are
     * empty, in which case defaultValue is returned.
     */
    override fun getString(key: String, defaultValue: String): String {
        val remoteConfigValue = remoteConfig.getString(key)
        saveDebugEvent(
            "Get Firebase Remote Config key: $key;\nDefault value: $defaultValue;\nReturned value: $remoteConfigValue"
        )
        return remoteConfigValue.ifEmpty { defaultValue }
    }

    override fun getNumber(key: String, defaultValue: Long): Long {
        val remoteConfigValue = remoteConfig.getLong(key)
        saveDebugEvent(
            "Get Firebase Remote Config key: $key;\nDefault value: $defaultValue;\nReturned value: $remoteConfigValue"
        )
        // Zero counts as unset: getNumber(key, 5) returns 5 both when the key is missing and when
        // its remote value is 0.
        return if (remoteConfigValue != 0L) remoteConfigValue else defaultValue
    }

    /**
     * Resumes with Unit on failure too, so a failed fetch is only logged and never throws into the
     * init coroutine.
     */
    private suspend fun fetchRemoteConfig() = suspendCancellableCoroutine<Unit> { continuation ->
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    saveDebugEvent("Firebase Remote Config fetch SUCCESS")
                    continuation.resume(Unit)
                } else {
                    saveDebugEvent("Firebase Remote Config fetch ERROR: ${task.exception}")
                    continuation.resume(Unit)
                }
            }
    }

    private fun getFirebaseInstallationToken() {
        if (appConfig.DEBUG) {
            // Passing false asks for the current token without forcing a refresh.
            FirebaseInstallations.getInstance().getToken(false).addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val token: String? = task.result?.token
                    saveDebugEvent("Firebase installation auth token: $token")
                } else {
                    saveDebugEvent("Unable to get installation auth token")
                }
            }
        }
    }

    /**
     * Stamps each entry with the current wall-clock time in milliseconds under the shared
     * EVENT_NAME.
     */
    private fun saveDebugEvent(body: String) {
        debugInfoInteractor.saveEvent(
            DebugInfoParams.Info(
                name = EVENT_NAME,
                body = body,
                createdAt = System.currentTimeMillis()
            )
        )
    }

    private companion object {
        const val EVENT_NAME = "Firebase Remote Config"
    }

}
