package com.elriro.component.video.content.domain.interactor.include

import com.elriro.component.video.content.domain.VideoRepository
import com.elriro.component.video.content.domain.params.VideoItem
import com.prinotra.vottak.ads.domain.result.AdResult
import com.prinotra.vottak.ads.domain.result.AdsData
import com.prinotra.vottak.ads.domain.usecase.LoadAdUseCase
import com.prinotra.vottak.core.coroutine.isReady
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Puts a feed ad every AD_INTERVAL items, AD_OFFSET items ahead of the one on screen. The next ad
 * starts loading once its slot is within that reach, and is inserted when it has loaded.
 */
class AdsIncludeInteractor @Inject constructor(
    private val videoRepository: VideoRepository,
    @Named(LoadAdUseCase.FEED) private val feedAdUseCase: LoadAdUseCase,
    private val dispatcher: CoroutineDispatcher,
) {
    private var job: Job? = null

    @Volatile
    private var loadedAd: AdsData? = null
    private var lastAdPosition = 0

    /**
     * Returns at once; the load runs in its own scope and calls onLoaded with the ad ready.
     */
    suspend fun tryLoadAd(position: Int, onLoaded: () -> Unit) {
        if (position + AD_OFFSET < lastAdPosition + AD_INTERVAL) return
        if (!job.isReady() || loadedAd != null) return
        job = CoroutineScope(dispatcher).launch {
            feedAdUseCase().collect { result ->
                when (result) {
                    is AdResult.Success -> {
                        loadedAd = result.adData
                        onLoaded()
                        cancel()
                    }
                    is AdResult.Error, AdResult.NotAllowed -> cancel()
                    else -> Unit
                }
            }
        }
    }

    fun includeAd(position: Int, list: MutableList<VideoItem>) {
        val adsData = loadedAd ?: return
        val insertPosition = maxOf(position + AD_OFFSET, lastAdPosition + AD_INTERVAL)
        if (insertPosition > list.size) return
        list.add(insertPosition, VideoItem.Ads(adsData))
        lastAdPosition = insertPosition
        loadedAd = null
    }

    private companion object {
        const val AD_INTERVAL = 5
        const val AD_OFFSET = 2
    }
}
