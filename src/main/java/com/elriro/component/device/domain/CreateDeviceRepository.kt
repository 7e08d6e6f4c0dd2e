package com.elriro.component.device.domain

import com.elriro.component.device.domain.data.CreateDeviceData

interface CreateDeviceRepository {
    /** The device data registered before, if any. */
    fun getSavedDevice(): CreateDeviceData?

    /** Registers the device (again, when it has a client id) with its push token and referrer. */
    suspend fun createDevice(pushToken: String?, referrer: String?): CreateDeviceData
}
