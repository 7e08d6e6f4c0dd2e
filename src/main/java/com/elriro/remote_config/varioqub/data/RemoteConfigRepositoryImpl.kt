/*
 * Backs RemoteConfigRepository with the Varioqub SDK. Construction initialises the SDK with the
 * app's key and starts one fetch, and both getters read the SDK's values with the caller's default
 * as the fallback. Because the class is a singleton, this setup runs once per process.
 */
package com.elriro.remote_config.varioqub.data

import android.content.Context
import com.core.config.AppConfig
import com.elriro.remote_config.domain.RemoteConfigRepository
import com.yandex.varioqub.config.FetchError
import com.yandex.varioqub.config.OnFetchCompleteListener
import com.yandex.varioqub.config.Varioqub
import com.yandex.varioqub.config.VarioqubSettings
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The A/B-test config from Varioqub: set up with the app's key, fetched and activated once.
 */
@Singleton
class RemoteConfigRepositoryImpl @Inject constructor(
    @ApplicationContext context: Context,
    appConfig: AppConfig,
) : RemoteConfigRepository {

    init {
        Varioqub.init(VarioqubSettings.Builder(appConfig.VARIOQUB_API_KEY).build(), context)
        Varioqub.fetchConfig(object : OnFetchCompleteListener {
            // Fetched values are applied only on success. A failed fetch is dropped without retry,
            // so reads keep giving earlier values or the defaults.
            override fun onSuccess() = Varioqub.activateConfig()

            override fun onError(message: String, error: FetchError) = Unit
        })
    }

    override fun getString(key: String, defaultValue: String): String = Varioqub.getString(key, defaultValue)

    override fun getNumber(key: String, defaultValue: Long): Long = Varioqub.getLong(key, defaultValue)
}
