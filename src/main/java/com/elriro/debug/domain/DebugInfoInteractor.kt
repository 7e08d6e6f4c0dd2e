/*
 * Debug-only helpers. When the config's DEBUG flag is off, init and saveEvent do nothing.
 * Otherwise init increases the app launch count, and saveEvent stores the event in a new coroutine
 * so the caller is not blocked. processChain times one network call for an OkHttp interceptor and
 * runs whatever the flag says.
 */
package com.elriro.debug.domain

import com.core.config.AppConfig
import com.prinotra.vottak.user.settings.repository.AppLaunchCountRepository
import com.elriro.debug.domain.data.DebugInfoParams

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.Response

class DebugInfoInteractor @Inject constructor(
    private val debugInfoRepository: DebugInfoRepository,
    private val appLaunchCountRepository: AppLaunchCountRepository,
    private val dispatcher: CoroutineDispatcher,
    private val appConfig: AppConfig
) {
    fun init() {
        if (!appConfig.DEBUG) return

        appLaunchCountRepository.increaseAppLaunchCount()
    }

    fun saveEvent(debugInfoParams: DebugInfoParams) {
        if (!appConfig.DEBUG) return

        // The new scope ties the save to no caller lifecycle, so the save outlives the screen or
        // component that started it.
        CoroutineScope(dispatcher).launch {
            debugInfoRepository.saveEvent(debugInfoParams)
            cancel()
        }
    }

    /**
     * Proceeds with the chain's request and returns the response, the time it took and when it
     * started, both in milliseconds.
     */
    fun processChain(chain: Interceptor.Chain): Triple<Response, Long, Long> {
        // The wall clock is read just before proceed. For example, a start of 1000 and an end of
        // 1250 gives Triple(response, 250, 1000). If proceed throws, the exception propagates and
        // no timing is returned.
        val startTime = System.currentTimeMillis()
        val response = chain.proceed(chain.request())
        return Triple(response, System.currentTimeMillis() - startTime, startTime)
    }
}
