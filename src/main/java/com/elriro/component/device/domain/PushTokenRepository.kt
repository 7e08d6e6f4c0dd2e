package com.elriro.component.device.domain

interface PushTokenRepository {
    /** The push token: a new one from the messaging service, else the one stored. */
    suspend fun getPushToken(): String?

    fun savePushToken(token: String)
}
