/*
 * Sends one real POST through an OkHttp client carrying the app's RequestInterceptor to the shared
 * StubServer, then reads the list repository and checks the recorded URL, code, timing, both
 * bodies and launch. The interactor is built on the DebugStore repositories and initialised before
 * the client exists. Because the interceptor is handed Dispatchers.IO, the test waits for the
 * first non-empty emission instead of the first emission.
 */
package com.prinotra.vottak.debug.info

import android.app.Application
import com.elriro.common.config.ConfigImpl
import com.elriro.debug.domain.DebugInfoInteractor
import com.elriro.debug.domain.data.DebugInfoData
import com.prinotra.vottak.common.batch.data.BatchEventRepositoryImpl
import com.prinotra.vottak.common.network.interceptors.result.RequestInterceptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stub.server.StubServer

/** A network call through the interceptor chain is recorded with its code, time and bodies. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DebugRecordTest {
    private val store = DebugStore()

    @After
    fun close() = store.database.close()

    @Test
    fun aCallThroughTheInterceptorIsRecorded() = runBlocking {
        val interactor = DebugInfoInteractor(store.debugInfoRepository, store.launchCount, Dispatchers.IO, ConfigImpl(store.context))
        // init() runs before any call; the test itself counts no launch, yet expects launch 1 at
        // the end.
        interactor.init()
        val client = OkHttpClient.Builder()
            .addInterceptor(RequestInterceptor(BatchEventRepositoryImpl(store.preferences), interactor, Dispatchers.IO))
            .build()
        val url = StubServer.shared.url + "app/device/create"
        client.newCall(
            Request.Builder().url(url).post("{\"platform\":\"android\"}".toRequestBody("application/json".toMediaType())).build()
        ).execute().use { assertEquals(200, it.code) }

        val record = store.listRepository.getAllEventsByFilter().first { it.isNotEmpty() }.single() as DebugInfoData.Network
        assertEquals(url, record.url)
        assertEquals(200, record.code)
        // Load time is measured on a real call, so only a non-negative value is checked.
        assertTrue(record.isSuccess && record.loadTime >= 0)
        // The body was sent as compact JSON but is expected with a space after the colon, so the
        // stored request is reformatted text rather than the exact bytes sent.
        assertTrue(record.request.contains("\"platform\": \"android\""))
        // clientId comes from the stub server's answer, showing the response body was stored as
        // well.
        assertTrue(record.response.contains("\"clientId\""))
        // A single launch, 1, must be listed.
        assertEquals(listOf(1), store.launchFilter.getAllAppLaunchFilters())
    }
}
