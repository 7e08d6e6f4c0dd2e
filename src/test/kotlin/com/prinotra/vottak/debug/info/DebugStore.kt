/*
 * Builds, per test, the debug-info stack on a fresh in-memory Room database and Hawk-backed
 * preferences, with the repositories the tests call. Properties initialise in declaration order,
 * so launchCount exists before the repositories that take it, and the three filter repositories
 * share one PreferencesManagerImpl with the list repository that reads them. The init block runs
 * after every property, building Hawk once per process and then wiping it, because Hawk is a
 * process-wide object whose values would otherwise leak from an earlier test.
 */
package com.prinotra.vottak.debug.info

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.elriro.debug.domain.data.DebugInfoParams
import com.orhanobut.hawk.Hawk
import com.prinotra.vottak.debug.info.feature.filter.launch.data.LaunchDebugFilterRepositoryImpl
import com.prinotra.vottak.debug.info.feature.filter.search.data.DebugSearchFilterRepositoryImpl
import com.prinotra.vottak.debug.info.feature.filter.type.data.TypeDebugFilterRepositoryImpl
import com.prinotra.vottak.debug.info.feature.list.data.DebugInfoListRepositoryImpl
import com.prinotra.vottak.debug.info.main.data.DebugInfoRepositoryImpl
import com.prinotra.vottak.debug.info.main.data.database.DebugInfoDatabase
import com.prinotra.vottak.debug.info.mapper.DebugInfoEntityMapper
import com.prinotra.vottak.user.settings.hawk.PreferencesManagerImpl
import com.prinotra.vottak.user.settings.launch.count.AppLaunchCountCountRepositoryImpl
import com.prinotra.vottak.user.settings.launch.count.AppLaunchCountPreferences
import kotlinx.coroutines.Dispatchers

/**
 * The debug-info storage on an in-memory database and fresh Hawk preferences, wired as the app
 * wires it.
 */
class DebugStore {
    val context: Context = ApplicationProvider.getApplicationContext()
    val database: DebugInfoDatabase =
        Room.inMemoryDatabaseBuilder(context, DebugInfoDatabase::class.java).build()
    val preferences = PreferencesManagerImpl()
    val launchCount = AppLaunchCountCountRepositoryImpl(AppLaunchCountPreferences(preferences))
    val debugInfoRepository = DebugInfoRepositoryImpl(database, launchCount)
    val typeFilter = TypeDebugFilterRepositoryImpl(preferences)
    /**
     * Takes launchCount, from which the list of launches to filter by comes.
     */
    val launchFilter = LaunchDebugFilterRepositoryImpl(launchCount, preferences)
    val searchFilter = DebugSearchFilterRepositoryImpl(preferences)
    /**
     * Gets the same database and all three filters, so a saved filter changes what its next read
     * returns.
     */
    val listRepository = DebugInfoListRepositoryImpl(
        database, DebugInfoEntityMapper(), launchFilter, typeFilter, searchFilter, Dispatchers.IO
    )

    init {
        // The isBuilt check keeps Hawk from being built again in the same process.
        if (!Hawk.isBuilt()) Hawk.init(context).build()
        Hawk.deleteAll()
    }

    /**
     * Fixes spentTime at 40 and starts the call 40 before time, so a record at 2_000 starts at
     * 1_960; isSuccess is true only for 200..299, so 200 is a success and 404 or 500 a failure.
     */
    fun network(url: String, code: Int, time: Long, request: String = "{}", response: String = "{}") =
        DebugInfoParams.Network(
            isSuccess = code in 200..299,
            responseCode = code,
            spentTime = 40,
            startTimeMillis = time - 40,
            url = url,
            request = request,
            responseBody = response,
            title = "response code: $code",
            timeMillis = time
        )
}
