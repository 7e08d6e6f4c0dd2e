/*
 * Serialises every registration behind one mutex and publishes each server result on a replaying
 * flow.
 */
package com.elriro.component.device.domain.usecase

import com.elriro.component.device.domain.CreateDeviceRepository
import com.elriro.component.device.domain.PushTokenRepository
import com.elriro.component.device.domain.ReferrerClientRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The source of the client id. The device is registered with the server once (with its push
 * token and install referrer); later calls answer from the stored result. A new push token
 * registers the device again.
 */
@Singleton
class CreateDeviceUseCase @Inject constructor(
    private val createDeviceRepository: CreateDeviceRepository,
    private val pushTokenRepository: PushTokenRepository,
    private val referrerClientRepository: ReferrerClientRepository,
) {
    /**
     * Held across the whole check-then-register, so two concurrent first calls make one request:
     * the second waits, then finds the saved device.
     */
    private val mutex = Mutex()
    /**
     * With replay = 1, a collector that starts late still gets the latest registration result.
     */
    private val deviceStatus = MutableSharedFlow<PreloaderResult>(replay = 1)

    /**
     * False until a registration has succeeded and been stored.
     */
    val isVideoUploadSupport: Boolean
        get() = createDeviceRepository.getSavedDevice()?.isVideoUploadSupport ?: false

    fun getDeviceStatusFlow(): Flow<PreloaderResult> = deviceStatus.asSharedFlow()

    suspend operator fun invoke(): PreloaderResult = mutex.withLock {
        // The stored path returns without emitting, so deviceStatus carries only results of server
        // calls.
        createDeviceRepository.getSavedDevice()?.let { return@withLock PreloaderResult.Success(it) }
        register(pushTokenRepository.getPushToken())
    }

    /**
     * Registers again even when a device is saved, after storing the new token; the result reaches
     * only the flow, not the caller.
     */
    suspend operator fun invoke(token: String) {
        mutex.withLock {
            pushTokenRepository.savePushToken(token)
            register(token)
        }
    }

    private suspend fun register(pushToken: String?): PreloaderResult {
        val result = try {
            PreloaderResult.Success(
                createDeviceRepository.createDevice(pushToken, referrerClientRepository.getReferrer())
            )
        } catch (e: Exception) {
            // Any exception becomes an Error result instead of propagating.
            PreloaderResult.Error(e)
        }
        deviceStatus.emit(result)
        return result
    }
}
