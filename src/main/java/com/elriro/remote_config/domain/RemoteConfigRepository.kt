package com.elriro.remote_config.domain

/** Remotely set values; a key the config doesn't hold reads as the caller's default. */
interface RemoteConfigRepository {
    fun getString(key: String, defaultValue: String): String

    fun getNumber(key: String, defaultValue: Long): Long
}
