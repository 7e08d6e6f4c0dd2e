package com.elriro.common.legacy.util

import io.appmetrica.analytics.AppMetrica

/** Events of the older screens, sent to AppMetrica under the type's name. */
object MetricaEventHelper {

    enum class EventType {
        Share
    }

    /** [video] is the file name of the video the event concerns, when there is one. */
    fun reportEvent(eventType: EventType, video: String?) {
        AppMetrica.reportEvent(eventType.name, video?.let { mapOf("video" to it) })
    }
}
