/*
 * Reports first-launch progress to AppMetrica: each reached feed position goes out through
 * reportDebug as an event named FTUE, with the position under the key video.
 */
package com.prinotra.vottak.ftue.data

import com.prinotra.vottak.ftue.domain.FTUEEventRepository
import com.prinotra.vottak.metrica.sender.YandexMetricaSender
import javax.inject.Inject

class FTUEYandexEventRepositoryImpl @Inject constructor(
    private val yandexMetricaSender: YandexMetricaSender,
) : FTUEEventRepository {

    override fun sendVideoReached(position: Int) {
        yandexMetricaSender.reportDebug(EVENT_NAME, mapOf(VIDEO_POSITION to position))
    }

    private companion object {
        const val EVENT_NAME = "FTUE"
        const val VIDEO_POSITION = "video"
    }
}
