/*
 * Each property reads and writes straight through PreferencesManager under its own "device_" key,
 * and this class keeps no copy in memory.
 */
package com.elriro.component.device.data.preferences

import com.prinotra.vottak.user.settings.hawk.PreferencesManager
import javax.inject.Inject

/**
 * What the device keeps of its registration: the client id and the server's flags, the push
 * token and the install referrer.
 */
class DevicePreferences @Inject constructor(
    private val preferencesManager: PreferencesManager,
) {
    /**
     * Null until a registration stores one; CreateDeviceRepositoryImpl sends it back on every
     * later registration.
     */
    var clientId: String?
        get() = preferencesManager.getValue(CLIENT_ID, null)
        set(value) = preferencesManager.setValue(CLIENT_ID, value)

    /**
     * Both booleans read false while their key has never been written.
     */
    var appOpenAvailable: Boolean
        get() = preferencesManager.getValue(APP_OPEN_AVAILABLE, false)
        set(value) = preferencesManager.setValue(APP_OPEN_AVAILABLE, value)

    var isVideoUploadSupport: Boolean
        get() = preferencesManager.getValue(VIDEO_UPLOAD_SUPPORT, false)
        set(value) = preferencesManager.setValue(VIDEO_UPLOAD_SUPPORT, value)

    var pushToken: String?
        get() = preferencesManager.getValue(PUSH_TOKEN, null)
        set(value) = preferencesManager.setValue(PUSH_TOKEN, value)

    var referrer: String?
        get() = preferencesManager.getValue(REFERRER, null)
        set(value) = preferencesManager.setValue(REFERRER, value)

    /**
     * Changing a key string stops reads from finding values saved under the old one.
     */
    private companion object {
        const val CLIENT_ID = "device_client_id"
        const val APP_OPEN_AVAILABLE = "device_app_open_available"
        const val VIDEO_UPLOAD_SUPPORT = "device_video_upload_support"
        const val PUSH_TOKEN = "device_push_token"
        const val REFERRER = "device_install_referrer"
    }
}
