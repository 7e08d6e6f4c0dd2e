/*
 * Background job that fetches the push catalog for the current client id once a network connection
 * is available. createWorker enqueues it as unique one-time work under a fixed name. WorkManager
 * then runs doWork, which collects the repository's flow on the injected dispatcher and reports
 * success if at least one value arrives.
 */
package com.prinotra.vottak.notification.push_catalog.ui

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.prinotra.vottak.notification.push_catalog.domain.PushCatalogRepository
import com.prinotra.vottak.notification.push_catalog.domain.data.params.PushCatalogParams
import com.prinotra.vottak.user.settings.repository.get.UserSettingsRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltWorker
class PushCatalogWorker @AssistedInject constructor(
    @Assisted val appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val dispatcher: CoroutineDispatcher,
    private val pushCatalogRepository: PushCatalogRepository,
    private val userSettingsRepository: UserSettingsRepository
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        // Stays failure when the flow completes without emitting, and WorkManager treats a failure
        // result as final, with no retry.
        var result = Result.failure()

        withContext(dispatcher) {
            val workerJob = launch {
                pushCatalogRepository.requestPushCatalog(
                    PushCatalogParams(
                        clientId = userSettingsRepository.getClientId()
                    )
                ).collect {
                    // A received catalog marks the work as done
                    result = Result.success()
                }
            }

            // Waits for the flow to complete, so result is read only after collection ends. An
            // exception from the flow cancels this scope and is rethrown out of withContext
            // instead of a result being returned.
            workerJob.join()
        }
        return result
    }

    companion object {
        private const val PUSH_CATALOG_WORKER_NAME = "pushCatalogWorker"

        fun createWorker(context: Context) {
            val workConstraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val workRequest = OneTimeWorkRequest.Builder(PushCatalogWorker::class.java)
                .addTag(PUSH_CATALOG_WORKER_NAME)
                .setConstraints(workConstraints)
                .build()

            // With KEEP, this request is dropped while work under the same name is still enqueued
            // or running, so repeated calls do not stack catalog fetches.
            WorkManager.getInstance(context)
                .enqueueUniqueWork(
                    PUSH_CATALOG_WORKER_NAME,
                    ExistingWorkPolicy.KEEP,
                    workRequest
                )
        }
    }
}
