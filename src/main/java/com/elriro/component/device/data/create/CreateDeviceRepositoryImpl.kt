/*
 * Registers the device with the server and keeps the answer in DevicePreferences; getSavedDevice
 * rebuilds the same data from those preferences without a network call. A successful createDevice
 * writes the client id and both flags, so later getSavedDevice calls return it.
 */
package com.elriro.component.device.data.create

import android.content.Context
import android.os.Build
import com.core.config.AppConfig
import com.elriro.component.device.data.create.api.CreateDeviceApi
import com.elriro.component.device.data.create.api.CreateDeviceRequest
import com.elriro.component.device.data.preferences.DevicePreferences
import com.elriro.component.device.domain.CreateDeviceRepository
import com.elriro.component.device.domain.data.CreateDeviceData
import java.util.Locale
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class CreateDeviceRepositoryImpl @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    @ApplicationContext private val context: Context,
    private val createDeviceApi: CreateDeviceApi,
    private val devicePreferences: DevicePreferences,
    private val appConfig: AppConfig,
) : CreateDeviceRepository {

    /**
     * Null until a client id has been stored; the flags read false when they were never written.
     */
    override fun getSavedDevice(): CreateDeviceData? = devicePreferences.clientId?.let {
        CreateDeviceData(it, devicePreferences.appOpenAvailable, devicePreferences.isVideoUploadSupport)
    }

    override suspend fun createDevice(pushToken: String?, referrer: String?): CreateDeviceData =
        withContext(dispatcher) {
            // Sends the stored client id, null on first registration, and the locale as a language
            // tag such as "en-US", from the configuration's first locale or else the JVM default.
            val response = createDeviceApi.createDevice(
                CreateDeviceRequest(
                    clientId = devicePreferences.clientId,
                    platform = "android",
                    osVersion = Build.VERSION.SDK_INT,
                    model = Build.MODEL,
                    locale = (context.resources.configuration.locales[0] ?: Locale.getDefault()).toLanguageTag(),
                    appName = appConfig.APP_NAME,
                    flavor = appConfig.FLAVOR_APP,
                    pushToken = pushToken,
                    referrer = referrer,
                )
            )
            // A null or blank id throws before anything is written, so a failed registration
            // leaves the earlier stored values as they were.
            val clientId = response.clientId?.takeIf { it.isNotBlank() }
                ?: throw IllegalStateException("the server gave no client id")
            devicePreferences.clientId = clientId
            // A flag missing from the response is stored as false.
            devicePreferences.appOpenAvailable = response.appOpenAvailable ?: false
            devicePreferences.isVideoUploadSupport = response.videoUploadSupported ?: false
            // Reads the flags back from preferences, so the result matches what was just stored.
            CreateDeviceData(clientId, devicePreferences.appOpenAvailable, devicePreferences.isVideoUploadSupport)
        }
}
