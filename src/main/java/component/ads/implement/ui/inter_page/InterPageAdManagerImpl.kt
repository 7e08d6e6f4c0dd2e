/*
 * Loads interstitial ads through InterPageInteractor and shows them from showIfReady. Loading runs
 * as one coroutine that collects the interactor's result flow. That flow tracks whether an ad is
 * on screen, and a close starts the next load. An error, a denial or a non-ad payload ends the
 * coroutine without reloading.
 */
package component.ads.implement.ui.inter_page

import android.app.Activity

import com.prinotra.vottak.ads.domain.inter_page.InterPageInteractor
import com.prinotra.vottak.ads.domain.result.AdActionType
import com.prinotra.vottak.ads.domain.result.AdResult
import com.prinotra.vottak.core.coroutine.isReady

import component.ads.implement.ui.isAd
import component.ads.implement.ui.tryShowAd

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow

class InterPageAdManagerImpl @Inject constructor(
    private val interPageInteractor: InterPageInteractor,
    private val coroutineDispatcher: CoroutineDispatcher
) : InterPageAdManager {
    private var job: Job? = null
    override var isAdBeingShown = false

    init {
        // Loading starts as soon as the instance is created.
        loadAd()
    }

    override fun showIfReady(activity: Activity) {
        val result = interPageInteractor.getAd()
        // If there is no stored result or it holds no ad, the method returns without starting a
        // reload.
        val adContent = result?.ad ?: return
        val isAdShown = adContent.tryShowAd(activity)
        // A failed show, for example an unknown type or an invalidated Meta ad, triggers a fresh
        // load.
        if (!isAdShown) loadAd()
    }

    override fun loadAd() {
        // This guard keeps a second collector from starting while the current job is not ready.
        if (!job.isReady()) return
        job = CoroutineScope(coroutineDispatcher).launch {
            val flow: Flow<AdResult> = interPageInteractor.loadAd()
            flow.collect {
                when (it) {
                    is AdResult.Action -> {
                        // An impression marks the ad as on screen, and a close clears it and
                        // starts a new cycle.
                        if (it.adActionType == AdActionType.IMPRESSION) isAdBeingShown = true
                        if (it.adActionType == AdActionType.CLOSED) {
                            isAdBeingShown = false
                            adClosed()
                        }
                    }
                    is AdResult.Error, AdResult.ShowError -> {
                        // Load and show failures both stop collection, and no reload is made.
                        isAdBeingShown = false
                        destroyJob()
                    }
                    is AdResult.Success -> {
                        val adData = it.adData
                        val msg = adData.ad
                        // A null ad gives null rather than false, so the job keeps collecting.
                        if (msg?.isAd() == false) destroyJob()
                    }
                    AdResult.NotAllowed -> destroyJob()
                    else -> {}
                }
            }
        }
    }

    private fun adClosed() {
        // Clearing job first means loadAd checks null instead of the collector that is being
        // cancelled.
        destroyJob()
        loadAd()
    }

    private fun destroyJob() {
        job?.cancel()
        job = null
    }
}
