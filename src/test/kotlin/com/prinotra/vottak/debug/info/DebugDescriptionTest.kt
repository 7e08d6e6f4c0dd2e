/*
 * Saves one network record and one Info record in a fresh store, reads each back by its database
 * id through the description repository, and checks the type-to-text rows the description mapper
 * gives. describe() takes the DAO's first emitted list, picks a record by position, fetches that
 * event and folds its rows into a map keyed by DebugInfoDescType, so a repeated type would keep
 * only its last text.
 */
package com.prinotra.vottak.debug.info

import android.app.Application
import com.elriro.debug.domain.data.DebugInfoParams
import com.prinotra.vottak.debug.info.feature.description.data.DebugInfoDescRepositoryImpl
import com.prinotra.vottak.debug.info.feature.description.domain.DebugInfoDescType
import com.prinotra.vottak.debug.info.feature.description.domain.mapper.DebugInfoDescMapper
import com.prinotra.vottak.debug.info.mapper.DebugInfoEntityMapper
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** An entry's description rows, read back by its id. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DebugDescriptionTest {
    private val store = DebugStore()
    /**
     * Shares store.database, so it reads exactly the rows that store.debugInfoRepository writes.
     */
    private val descRepository = DebugInfoDescRepositoryImpl(store.database, DebugInfoEntityMapper())

    @After
    fun close() = store.database.close()

    private fun describe(index: Int) = runBlocking {
        // The test expects getAll to list in save order, so index 0 is the network record and
        // index 1 the Info record; the id is set once a row is stored, hence the !!.
        val id = store.database.debugInfoDao().getAll().first()[index].id!!
        DebugInfoDescMapper().map(descRepository.getEvent(id)).associate { it.type to it.description }
    }

    @Test
    fun anEntryOpensItsDescription() = runBlocking {
        store.launchCount.increaseAppLaunchCount()
        store.debugInfoRepository.saveEvent(
            store.network("http://h/app/video/get", 200, 2_000, request = "{\"a\": 1}", response = "x".repeat(2048))
        )
        store.debugInfoRepository.saveEvent(DebugInfoParams.Info("Firebase Remote Config", "fetch SUCCESS", 1_000))

        // LOAD_TIME is 40ms because DebugStore.network fixes spentTime at 40, not the 2_000 time;
        // FILE_SIZE 2.0 KB matches the 2048-character response at 1024 per KB.
        assertEquals(
            mapOf(
                DebugInfoDescType.CODE to "200",
                DebugInfoDescType.LOAD_TIME to "40ms",
                DebugInfoDescType.FILE_SIZE to "2.0 KB",
                DebugInfoDescType.URL to "http://h/app/video/get",
                DebugInfoDescType.REQUEST to "{\"a\": 1}",
                DebugInfoDescType.RESPONSE to "x".repeat(2048),
            ),
            describe(0)
        )
        // The Info record gives only name and body rows; its createdAt of 1_000 yields no row.
        assertEquals(
            mapOf(DebugInfoDescType.EVENT_NAME to "Firebase Remote Config", DebugInfoDescType.EVENT_BODY to "fetch SUCCESS"),
            describe(1)
        )
    }
}
