/*
 * Stand-in for AppMetrica (io.appmetrica.analytics:analytics), an analytics service that is not
 * rebuilt here: only the members the app calls. Nothing is sent: every reported event is recorded
 * in memory, in order, in `reported` (for the tests to read).
 */
package io.appmetrica.analytics

import android.content.Context
import io.appmetrica.analytics.ecommerce.ECommerceEvent
import java.util.concurrent.CopyOnWriteArrayList

class AppMetricaConfig private constructor(val apiKey: String) {
    class Builder internal constructor(private val apiKey: String) {
        fun build() = AppMetricaConfig(apiKey)
    }

    companion object {
        @JvmStatic
        fun newConfigBuilder(apiKey: String) = Builder(apiKey)
    }
}

object AppMetrica {
    /** An event as it was reported: its name and attributes, or the e-commerce event. */
    data class Reported(val name: String, val attributes: Map<String, Any?>?, val eCommerce: ECommerceEvent? = null)

    val reported = CopyOnWriteArrayList<Reported>()

    @Volatile
    var config: AppMetricaConfig? = null
        private set

    @JvmStatic
    fun activate(context: Context, config: AppMetricaConfig) {
        this.config = config
    }

    @JvmStatic
    fun reportEvent(eventName: String, attributes: Map<String, Any?>?) {
        reported += Reported(eventName, attributes)
    }

    @JvmStatic
    fun reportEvent(eventName: String) = reportEvent(eventName, null)

    @JvmStatic
    fun reportECommerce(event: ECommerceEvent) {
        reported += Reported(event.type, null, event)
    }
}
