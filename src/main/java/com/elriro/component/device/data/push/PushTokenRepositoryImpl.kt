/*
 * Fetches the current Firebase Messaging push token, storing it and timing the fetch, with
 * DevicePreferences as the fallback.
 */
package com.elriro.component.device.data.push

import com.elriro.component.device.data.preferences.DevicePreferences
import com.elriro.component.device.domain.PushTokenRepository
import com.elriro.component.device.domain.event.PushTokenEventRepository
import com.google.firebase.messaging.FirebaseMessaging
import com.prinotra.vottak.common.network.profiling.domain.ProfilingData
import com.prinotra.vottak.common.network.profiling.domain.ProfilingRepository
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

/**
 * Asks Firebase Messaging for the push token and keeps it. When that fails, the error is
 * reported and the token stored before (if any) is used.
 */
class PushTokenRepositoryImpl @Inject constructor(
    private val profilingRepository: ProfilingRepository,
    private val devicePreferences: DevicePreferences,
    private val pushTokenEventRepository: PushTokenEventRepository,
) : PushTokenRepository {

    override suspend fun getPushToken(): String? {
        // Start of the profiling sample, which is sent only on success, as elapsed milliseconds
        // under PUSH_TOKEN.
        val start = System.currentTimeMillis()
        return try {
            // await suspends until the Firebase Task finishes and throws the Task's exception when
            // it failed.
            FirebaseMessaging.getInstance().token.await().also {
                savePushToken(it)
                profilingRepository.sendProfiling(ProfilingData(System.currentTimeMillis() - start, PUSH_TOKEN))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            pushTokenEventRepository.sendPushTokenError(e)
            // Null when no token was ever saved.
            devicePreferences.pushToken
        }
    }

    /**
     * Overwrites the stored token; CreateDeviceUseCase also calls it with a token it receives.
     */
    override fun savePushToken(token: String) {
        devicePreferences.pushToken = token
    }

    private companion object {
        const val PUSH_TOKEN = "push_token"
    }
}
