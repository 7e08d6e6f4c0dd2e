/*
 * Activates the AppMetrica library for the given application, with a config built from the key in
 * the app config's APP_METRICA field.
 */
package com.prinotra.vottak.metrica.manager

import android.app.Application
import com.core.config.AppConfig
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import javax.inject.Inject

class YandexMetricaManager @Inject constructor(
    private val appConfig: AppConfig,
) {
    fun init(application: Application) {
        AppMetrica.activate(application, AppMetricaConfig.newConfigBuilder(appConfig.APP_METRICA).build())
    }
}
