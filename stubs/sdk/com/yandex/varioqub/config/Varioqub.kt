/*
 * Stand-in for the Varioqub A/B-testing SDK, which no registry serves. It keeps the flags of the
 * experiments this device is in; there is no experiment server here, so a fetch succeeds with no
 * experiments and every flag reads as the app's default.
 */
package com.yandex.varioqub.config

import android.content.Context

class VarioqubSettings private constructor(val clientId: String) {
    class Builder(private val clientId: String) {
        fun build() = VarioqubSettings(clientId)
    }
}

enum class FetchError { NETWORK_ERROR, NOT_INITIALIZED }

interface OnFetchCompleteListener {
    fun onSuccess()
    fun onError(message: String, error: FetchError)
}

object Varioqub {
    private var settings: VarioqubSettings? = null
    private val fetched = mutableMapOf<String, String>()
    private val active = mutableMapOf<String, String>()

    fun init(settings: VarioqubSettings, context: Context) {
        this.settings = settings
    }

    fun fetchConfig(listener: OnFetchCompleteListener) {
        if (settings == null) listener.onError("not initialized", FetchError.NOT_INITIALIZED) else listener.onSuccess()
    }

    fun activateConfig() {
        active.clear()
        active.putAll(fetched)
    }

    fun getString(key: String, defaultValue: String): String = active[key] ?: defaultValue

    fun getLong(key: String, defaultValue: Long): Long = active[key]?.toLongOrNull() ?: defaultValue
}
