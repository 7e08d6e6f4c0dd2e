/*
 * Checks the debug list read through the list repository: records come newest first by time, and
 * the type, launch and search filters saved in preferences narrow what the next read returns. Each
 * test counts launches and saves records through DebugStore, then calls listed(), which takes one
 * emission of the filtered flow, so each assertion sees the filters as saved at that moment. The
 * last test maps one stored row through DebugInfoListMapper and checks its shortened text, error
 * status and type label.
 */
package com.prinotra.vottak.debug.info

import android.app.Application
import com.elriro.debug.domain.data.DebugInfoData
import com.elriro.debug.domain.data.DebugInfoParams
import com.elriro.debug.domain.data.DebugInfoType
import com.prinotra.vottak.debug.info.feature.list.data.StatusTypeDebugInfo
import com.prinotra.vottak.debug.info.mapper.DebugInfoListMapper
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Stored records listed newest first, narrowed by type, app launch and search text. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DebugListTest {
    private val store = DebugStore()

    @After
    fun close() = store.database.close()

    /**
     * first() takes a single snapshot, so a filter saved afterwards shows only on the next call.
     */
    private fun listed(): List<DebugInfoData> = runBlocking { store.listRepository.getAllEventsByFilter().first() }

    /**
     * Labels a network record by its URL and an Info record by its event name; any other
     * DebugInfoData subtype would fail the cast.
     */
    private fun urls() = listed().map { (it as? DebugInfoData.Network)?.url ?: (it as DebugInfoData.Info).eventName }

    @Test
    fun newestFirstNarrowedByTypeLaunchAndText() = runBlocking {
        // Launch 1 holds video/get at time 1_000; launch 2 holds push at 3_000 and device/create
        // at 2_000.
        store.launchCount.increaseAppLaunchCount()
        store.debugInfoRepository.saveEvent(store.network("http://h/app/video/get", 200, time = 1_000))
        store.launchCount.increaseAppLaunchCount()
        store.debugInfoRepository.saveEvent(DebugInfoParams.Info("push", "{}", createdAt = 3_000))
        store.debugInfoRepository.saveEvent(store.network("http://h/app/device/create", 500, time = 2_000))

        // Order follows time (3_000, 2_000, 1_000), not save order: device/create was saved after
        // push yet comes second.
        assertEquals(listOf("push", "http://h/app/device/create", "http://h/app/video/get"), urls())

        // Flags in DebugInfoType.values() order: INFO unchecked.
        store.typeFilter.saveItems(DebugInfoType.values().map { it != DebugInfoType.INFO }.toBooleanArray())
        // With INFO unchecked, the push record drops out and both network records stay.
        assertEquals(listOf("http://h/app/device/create", "http://h/app/video/get"), urls())

        // Launches newest first: [2, 1]; launch 1 unchecked.
        store.launchFilter.saveItems(booleanArrayOf(true, false))
        // Unchecking launch 1 removes video/get, the only record saved in that launch.
        assertEquals(listOf("http://h/app/device/create"), urls())

        // Every type and launch is checked again so that only the search text narrows the list.
        store.typeFilter.saveItems(BooleanArray(DebugInfoType.values().size) { true })
        store.launchFilter.saveItems(booleanArrayOf(true, true))
        store.searchFilter.saveFilter("video")
        assertEquals(listOf("http://h/app/video/get"), urls())
    }

    @Test
    fun searchFindsTextAsSentIncludingUrlQueryAndBodies() = runBlocking {
        store.launchCount.increaseAppLaunchCount()
        store.debugInfoRepository.saveEvent(store.network("http://h/app/video/get?page=2", 200, 1_000))
        store.debugInfoRepository.saveEvent(
            store.network("http://h/app/device/create", 200, 2_000, request = "{\"clientId\": \"c1001\"}")
        )
        store.searchFilter.saveFilter("page=2")
        assertEquals(listOf("http://h/app/video/get?page=2"), urls())
        // c1001 appears only in device/create's request body, never in a URL, so a match proves
        // bodies are searched.
        store.searchFilter.saveFilter("c1001")
        assertEquals(listOf("http://h/app/device/create"), urls())
    }

    @Test
    fun aLaunchUncheckedStaysUncheckedAndANewLaunchIsShown() = runBlocking {
        store.launchCount.increaseAppLaunchCount()
        store.debugInfoRepository.saveEvent(store.network("http://h/first", 200, 1_000))
        store.launchCount.increaseAppLaunchCount()
        store.debugInfoRepository.saveEvent(store.network("http://h/second", 200, 2_000))
        // The flags follow the newest-first launch list [2, 1]: launch 2 checked, launch 1
        // unchecked.
        store.launchFilter.saveItems(booleanArrayOf(true, false))

        store.launchCount.increaseAppLaunchCount()
        store.debugInfoRepository.saveEvent(store.network("http://h/third", 200, 3_000))

        assertEquals(listOf(3, 2, 1), store.launchFilter.getAllAppLaunchFilters())
        // Flags must stay tied to launch numbers: read by position, [true, false] against the new
        // list [3, 2, 1] would hide launch 2; instead launch 3 is shown and launch 1 stays hidden.
        assertEquals(listOf("http://h/third", "http://h/second"), urls())
    }

    @Test
    fun aListRowCutsLongNetworkTextAndMarksFailures() = runBlocking {
        store.launchCount.increaseAppLaunchCount()
        store.debugInfoRepository.saveEvent(store.network("http://h/app/x", 404, 1_000, response = "r".repeat(400)))
        val row = DebugInfoListMapper().map(listed().single())
        val text = row.data.toString().substringAfter("\n")
        // The 258 characters are the 13 of "code: 404\n{}\n", the kept r's and the 3-character
        // "..." ending, so the 400-character response is cut short.
        assertEquals(258, text.length)
        assertTrue(text.startsWith("code: 404\n{}\nrrr") && text.endsWith("r..."))
        // 404 is outside 200..299, so DebugStore.network saves it with isSuccess false, which the
        // row shows as ERROR.
        assertEquals(StatusTypeDebugInfo.ERROR, row.debugInfoItemControl.status)
        assertTrue(row.type.endsWith("\nNetwork"))
    }
}
