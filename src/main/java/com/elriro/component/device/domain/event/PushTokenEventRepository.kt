/*
 * Reports a failed push-token fetch; the caller receives nothing back.
 */
package com.elriro.component.device.domain.event

interface PushTokenEventRepository {
    fun sendPushTokenError(error: Throwable)
}
