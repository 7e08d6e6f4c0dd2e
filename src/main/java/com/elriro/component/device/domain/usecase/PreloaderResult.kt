/*
 * Outcome of a registration attempt: the stored device data, or the exception raised.
 */
package com.elriro.component.device.domain.usecase

import com.elriro.component.device.domain.data.CreateDeviceData

sealed class PreloaderResult {
    data class Success(val createDeviceData: CreateDeviceData) : PreloaderResult()
    data class Error(val e: Throwable) : PreloaderResult()
}
