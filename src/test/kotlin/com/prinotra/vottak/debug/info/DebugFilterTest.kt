package com.prinotra.vottak.debug.info

import android.app.Application
import com.elriro.debug.domain.data.DebugInfoType
import com.prinotra.vottak.debug.info.feature.filter.main.domain.DebugFilterData
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The filter dialog's rows, and what saving them keeps. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DebugFilterTest {
    private val store = DebugStore()

    @After
    fun close() = store.database.close()

    private fun rows(): List<DebugFilterData> = runBlocking {
        var rows: List<DebugFilterData> = emptyList()
        store.filterInteractor().apply { updateListEvent = { rows = it.toList() } }.getFilterList()
        rows
    }

    @Test
    fun toggledRowsAndSearchTextAreSavedAndShownNextTime() = runBlocking {
        repeat(2) { store.launchCount.increaseAppLaunchCount() }
        val interactor = store.filterInteractor()
        var rows: List<DebugFilterData> = emptyList()
        interactor.updateListEvent = { rows = it.toList() }
        interactor.getFilterList()
        assertEquals(
            listOf(DebugFilterData.Title("Type")) +
                DebugInfoType.values().map { DebugFilterData.Type(it, true) } +
                listOf(DebugFilterData.Title("App launch"), DebugFilterData.Launch(2, true), DebugFilterData.Launch(1, true)),
            rows
        )

        interactor.toggleCheck(rows.indexOf(DebugFilterData.Type(DebugInfoType.IMAGE, true)))
        interactor.toggleCheck(rows.indexOf(DebugFilterData.Launch(1, true)))
        interactor.saveFilter("device")

        val saved = rows()
        assertEquals(false, saved.filterIsInstance<DebugFilterData.Type>().single { it.debugInfoType == DebugInfoType.IMAGE }.isChecked)
        assertEquals(listOf(true, false), saved.filterIsInstance<DebugFilterData.Launch>().map { it.isChecked })
        assertEquals("device", interactor.getSearchFilter())
        assertEquals(DebugInfoType.values().toList() - DebugInfoType.IMAGE, store.typeFilter.getSelectedDebugInfoTypeFilters())
        assertEquals(listOf(2), store.launchFilter.getSelectedAppLaunchFilters())
    }
}
