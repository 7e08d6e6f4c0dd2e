/*
 * Turns the callback-based Install Referrer client into one suspending call and caches its answer
 * in DevicePreferences.
 */
package com.elriro.component.device.data.referrer

import android.content.Context
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.elriro.component.device.data.preferences.DevicePreferences
import com.elriro.component.device.domain.ReferrerClientRepository
import com.prinotra.vottak.common.network.profiling.domain.ProfilingData
import com.prinotra.vottak.common.network.profiling.domain.ProfilingRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Reads the install referrer from the store once and keeps it. When the store can't answer, the
 * response code is recorded and there is no referrer.
 */
class ReferrerClientRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val profilingRepository: ProfilingRepository,
    private val devicePreferences: DevicePreferences,
) : ReferrerClientRepository {

    override suspend fun getReferrer(): String? {
        // Only a non-null stored referrer short-circuits; after a stored null, the store is asked
        // again on the next call.
        devicePreferences.referrer?.let { return it }
        val start = System.currentTimeMillis()
        // A new client on each call; every callback path below closes it.
        val client = InstallReferrerClient.newBuilder(context).build()
        // invokeOnCancellation closes the connection if the caller is cancelled while waiting.
        val referrer = suspendCancellableCoroutine { continuation ->
            continuation.invokeOnCancellation { client.endConnection() }
            client.startConnection(object : InstallReferrerStateListener {
                override fun onInstallReferrerSetupFinished(responseCode: Int) {
                    val value = if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                        // An exception while reading the details gives null instead of
                        // propagating.
                        runCatching { client.installReferrer.installReferrer }.getOrNull()
                    } else {
                        // Any code other than OK is recorded with the elapsed milliseconds and the
                        // code itself.
                        profilingRepository.sendProfiling(
                            ProfilingData(System.currentTimeMillis() - start, REFERRER_ERROR, responseCode)
                        )
                        null
                    }
                    client.endConnection()
                    // The isActive checks keep a later callback, such as a disconnect after setup
                    // finished, from resuming a second time, which would throw.
                    if (continuation.isActive) continuation.resume(value)
                }

                // A lost connection counts as no referrer and is not recorded.
                override fun onInstallReferrerServiceDisconnected() {
                    client.endConnection()
                    if (continuation.isActive) continuation.resume(null)
                }
            })
        }
        // Stored even when null.
        devicePreferences.referrer = referrer
        return referrer
    }

    private companion object {
        const val REFERRER_ERROR = "referrer_error"
    }
}
