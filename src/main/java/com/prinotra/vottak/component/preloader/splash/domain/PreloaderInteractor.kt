/*
 * Tracks two readiness conditions for the preloader, device data and an app-open ad, and reports
 * PreloaderStatus.Success through preloaderEvent once both hold. Device creation can complete from
 * a status flow that is collected from construction on, or from an explicit loadData call, and
 * both paths feed onCreateDeviceSuccess. When the created device reports no app-open ad, the ad
 * condition is marked met at once; otherwise the caller must call onAdReady. Callbacks must be
 * assigned before the conditions are met, because nothing is replayed.
 */
package com.prinotra.vottak.component.preloader.splash.domain

import com.elriro.component.device.domain.usecase.CreateDeviceUseCase
import com.elriro.component.device.domain.usecase.PreloaderResult
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class PreloaderInteractor @Inject constructor(
    private val createDeviceUseCase: CreateDeviceUseCase,
    private val dispatcher: CoroutineDispatcher,
) {
    /**
     * Set to true and never reset, so once both are true every further onDataReady or onAdReady
     * call sends Success again.
     */
    private var isAdReady: Boolean = false
    private var isDataReady: Boolean = false

    var preloaderEvent: ((PreloaderStatus) -> Unit)? = null

    private var clientIdReadyEvent: (() -> Unit)? = null

    /**
     * Collection starts at construction on a scope that nothing else holds, so a Success emitted
     * before preloaderEvent or the client-id callback is set reaches no listener.
     */
    init {
        // Watches the device status until the device has been created successfully
        CoroutineScope(dispatcher).launch {
            createDeviceUseCase.getDeviceStatusFlow().collect { preloaderStatus ->
                when (preloaderStatus) {
                    is PreloaderResult.Success -> {
                        onCreateDeviceSuccess(preloaderStatus)
                        // Here this is the launched coroutine's scope, so the call cancels that
                        // coroutine and collection stops after the first Success; Error results
                        // are ignored and collection keeps waiting.
                        this.cancel()
                    }
                    is PreloaderResult.Error -> {}
                }
            }
        }
    }

    fun getClientIdReadyEvent(): (() -> Unit)? {
        return clientIdReadyEvent
    }

    fun setClientIdReadyEvent(event: (() -> Unit)?) {
        clientIdReadyEvent = event
    }

    /**
     * Creates the device directly; an Error is forwarded to preloaderEvent with its cause, while a
     * Success takes the same path as one from the status flow.
     */
    suspend fun loadData() {
        createDeviceUseCase().let { preloaderStatus ->
            when (preloaderStatus) {
                is PreloaderResult.Error -> preloaderEvent?.invoke(PreloaderStatus.Error(preloaderStatus.e))
                is PreloaderResult.Success -> onCreateDeviceSuccess(preloaderStatus)
            }
        }
    }

    private fun onCreateDeviceSuccess(preloaderStatus: PreloaderResult.Success) {
        onDataReady()
        // Example: with appOpenAvailable false both flags become true here and Success is sent at
        // once; with true, isAdReady stays false until onAdReady is called.
        if (!preloaderStatus.createDeviceData.appOpenAvailable) {
            onAdReady()
        }
    }

    private fun onDataReady() {
        isDataReady = true
        // Runs on every data-ready call, before the Success check.
        clientIdReadyEvent?.invoke()
        sendSuccessEventIfReady()
    }

    fun onAdReady() {
        isAdReady = true
        sendSuccessEventIfReady()
    }

    private fun sendSuccessEventIfReady() {
        if (isDataReady && isAdReady) {
            preloaderEvent?.invoke(PreloaderStatus.Success)
        }
    }
}
