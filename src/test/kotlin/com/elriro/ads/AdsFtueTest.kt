/*
 * Builds FTUEVideoInteractor with a fixed launch count and the real YandexMetricaSender path, then
 * reads back the FTUE events recorded in AppMetrica.reported. That list outlives each test, so it
 * is cleared first.
 */
package com.elriro.ads

import com.prinotra.vottak.ftue.data.FTUEYandexEventRepositoryImpl
import com.prinotra.vottak.ftue.domain.FTUEVideoInteractor
import com.prinotra.vottak.metrica.sender.YandexMetricaSender
import com.prinotra.vottak.user.settings.repository.AppLaunchCountRepository
import io.appmetrica.analytics.AppMetrica
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

/** First-launch scrolling reported to AppMetrica (FTUEVideoInteractor, FTUEYandexEventRepositoryImpl). */
class AdsFtueTest {

    private fun interactor(launchCount: Int) = FTUEVideoInteractor(
        object : AppLaunchCountRepository {
            override fun increaseAppLaunchCount() = Unit
            override fun getAppLaunchCount() = launchCount
        },
        FTUEYandexEventRepositoryImpl(YandexMetricaSender()),
    )

    /**
     * The test expects every FTUE event to carry attributes, with the position under "video".
     */
    private fun reportedPositions() = AppMetrica.reported.filter { it.name == "FTUE" }.map { it.attributes!!["video"] }

    @Before
    fun clear() = AppMetrica.reported.clear()

    @Test
    fun onTheFirstLaunchEachNewPositionIsReportedOnce() {
        val ftue = interactor(launchCount = 1)
        // In the expected result, the repeated 1 and 2 are reported only once and 11 is not
        // reported at all.
        listOf(1, 2, 1, 2, 3, 11).forEach(ftue::onPositionChanged)
        assertEquals(listOf(1, 2, 3), reportedPositions())
    }

    @Test
    fun laterLaunchesReportNothing() {
        // A count of 2 stands for any launch after the first.
        interactor(launchCount = 2).onPositionChanged(1)
        assertEquals(emptyList<Any>(), reportedPositions())
    }
}
