/*
 * Runs one app-open ad load at a time through the START_APP use case and reports each stage
 * through the loadStatus callback. loadAd checks the cached adStatus, then launches a job that
 * maps each AdResult to an AdStatus, stores it and posts it on the main dispatcher. Close, error
 * and not-allowed results cancel the job, so a later loadAd can start again.
 */
package com.prinotra.vottak.ads.domain.appOpen

import com.prinotra.vottak.ads.domain.result.AdActionType
import com.prinotra.vottak.ads.domain.result.AdResult
import com.prinotra.vottak.ads.domain.usecase.LoadAdUseCase
import com.prinotra.vottak.core.coroutine.MainDispatcher
import com.prinotra.vottak.core.coroutine.isReady
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Singleton
class AppOpenLoader @Inject constructor(
    @Named(LoadAdUseCase.START_APP) private val startAppUseCase: LoadAdUseCase,
    private val coroutineDispatcher: CoroutineDispatcher,
    @MainDispatcher private val dispatcherMain: CoroutineDispatcher,
) {
    /**
     * Null, Closed, Error or Opened let loadAd proceed; Loading and Action block it; Ready
     * short-circuits it.
     */
    private var adStatus: AdStatus? = null
    private var job: Job? = null

    var loadStatus: ((AdStatus) -> Unit)? = null

    fun loadAd() {
        when (adStatus) {
            is AdStatus.Loading,
            is AdStatus.Action -> return

            is AdStatus.Ready -> {
                // Re-delivers the cached ad instead of loading again.
                loadStatus?.invoke(adStatus!!)
                return
            }

            else -> Unit
        }
        // Even when the status allows a reload, no new load starts unless the previous job passes
        // isReady.
        if (!job.isReady()) return
        adStatus = AdStatus.Loading
        job = CoroutineScope(coroutineDispatcher).launch {
            startAppUseCase.invoke().collect {
                when (it) {
                    is AdResult.Action -> {
                        // Action types other than CLOSED, OPENED or IMPRESSION leave this Action
                        // status in place, which blocks further loadAd calls.
                        adStatus = AdStatus.Action(it)
                        if (it.adActionType == AdActionType.CLOSED) {
                            adStatus = AdStatus.Closed
                            invoke(AdStatus.Closed)
                            destroyJob()
                        }
                        if (it.adActionType == AdActionType.OPENED || it.adActionType == AdActionType.IMPRESSION) {
                            adStatus = AdStatus.Opened
                            invoke(AdStatus.Opened)
                        }
                    }

                    is AdResult.Error -> {
                        adStatus = AdStatus.Error
                        invoke(AdStatus.Error)
                        destroyJob()
                    }

                    is AdResult.Success -> {
                        adStatus = AdStatus.Ready(it)
                        invoke(AdStatus.Ready(it))
                    }

                    // adStatus is kept, so after a failed show a cached Ready still short-circuits
                    // loadAd.
                    AdResult.ShowError -> invoke(AdStatus.ShowError)

                    AdResult.NotAllowed -> {
                        adStatus = AdStatus.Closed
                        invoke(AdStatus.Closed)
                        destroyJob()
                    }

                    else -> Unit
                }
            }
        }
    }

    /**
     * Switches to the main dispatcher so the callback always runs there, and the collector waits
     * until it returns.
     */
    private suspend fun invoke(adStatus: AdStatus) = withContext(dispatcherMain) {
        this@AppOpenLoader.loadStatus?.invoke(adStatus)
    }

    private fun destroyJob() {
        job?.cancel()
        job = null
    }

    fun destroy() {
        // Only drops the callback; a running job keeps updating adStatus but reports to nobody.
        this.loadStatus = null
    }

    sealed class AdStatus {
        class Ready(val adResult: AdResult.Success) : AdStatus()
        object Error : AdStatus()
        object ShowError : AdStatus()
        object Loading : AdStatus()
        object Closed : AdStatus()
        object Opened : AdStatus()
        class Action(val result: AdResult.Action) : AdStatus()
    }
}
