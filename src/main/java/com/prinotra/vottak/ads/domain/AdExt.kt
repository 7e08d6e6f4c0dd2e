/*
 * Builds ad repositories from configuration and merges their loading into a single flow in which
 * list position is priority and a lower index wins. createRepositories makes one repository per
 * config and keeps the first one for each platform. toFlow starts every repository's loadAd at
 * once and records a status for each index. It then emits only events that settle the winner: the
 * highest-priority loaded ad, non-load events passed through, or one combined failure once every
 * repository has failed.
 */
package com.prinotra.vottak.ads.domain

import com.prinotra.vottak.ads.domain.events.event.AdEvent
import com.prinotra.vottak.ads.domain.result.AdsData
import com.elriro.component.ads.config.domain.AdConfigInteractor
import com.elriro.component.ads.config.domain.batch.AdConfigurationErrorBatch
import com.elriro.component.ads.config.domain.params.ConfigType
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch

/**
 * When creation throws, the error is reported and the default repository for that config is used
 * instead, so every config still yields a repository before distinctBy drops later duplicates of a
 * platform.
 */
fun AdConfigInteractor.createRepositories(
    adFactory: AdFactory,
    configList: List<ConfigType>,
): List<AdRepository> = configList
    .map { item ->
        try {
            adFactory.create(item)
        } catch (e: Exception) {
            adBatchConfiguration.sendAdConfigurationError(
                AdConfigurationErrorBatch(
                    exception = e,
                    configuration = "null"
                )
            )

            adFactory.createDefault(item)
        }
    }
    .distinctBy { it.platform }

fun List<AdRepository>.toFlow(dispatcher: CoroutineContext): Flow<AdsData> {
    // Every index starts as Loading, so an unfinished higher-priority repository holds back
    // lower-priority loads.
    val loadStatus: MutableList<LoadStatus> = MutableList(size) { LoadStatus.Loading }
    val jobs = mutableListOf<Job>()
    val loaded = mutableMapOf<Int, AdsData>()
    // Unbounded replay lets the collector receive every pair emitted before it subscribed.
    val sharedFlow = MutableSharedFlow<Pair<Int, AdsData>>(
        replay = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.SUSPEND
    )
    val scope = CoroutineScope(dispatcher)
    forEachIndexed { index, adRepository ->
        jobs += scope.launch {
            sharedFlow.emitAll(adRepository.loadAd().map { index to it })
        }
    }
    // onEach updates the status list before transform reads it for the same element.
    return flow { emitAll(sharedFlow) }.onEach {
        val data = it.second
        val index = it.first
        if (data.adEvent is AdEvent.AdLoaded) {
            loadStatus[index] = LoadStatus.Loaded
            loaded[index] = data
        }
        if (data.adEvent is AdEvent.AdFailed) loadStatus[index] = LoadStatus.Error(data)
    }.transform {
        if (it.second.adEvent is AdEvent.AdLoaded) {
            // A loaded ad wins only once every higher-priority repository has failed
            if (loadStatus.take(it.first).none { listenerState ->
                    listenerState == LoadStatus.Loading ||
                            listenerState == LoadStatus.Loaded
                }) {
                jobs.forEachIndexed { i, job ->
                    if (i != it.first) job.cancel()
                }

                emit(it.second)
            }
        } else if (it.second.adEvent !is AdEvent.AdFailed) {
            emit(it.second)
        } else {
            // Report a failure only after every repository has failed
            if (loadStatus.all { listenerState -> listenerState is LoadStatus.Error }) {
                jobs.forEach(Job::cancel)
                emit(it.second.copy(adEvent = AdEvent.AdFailed(0, Exception("all ads failed"))))
            } else {
                // A lower-priority ad that loaded meanwhile wins once every one above it has failed
                val winner = loadStatus.indexOfFirst { listenerState -> listenerState !is LoadStatus.Error }
                // Example: index 1 loaded while index 0 was still loading; when index 0 fails,
                // winner is 1 and its stored ad is emitted.
                if (it.first < winner && loadStatus[winner] == LoadStatus.Loaded) {
                    jobs.forEachIndexed { i, job -> if (i != winner) job.cancel() }
                    emit(loaded.getValue(winner))
                }
            }
        }
    }.onCompletion { scope.cancel() }
}
