/*
 * A started, unbound service that drives the queue upload. A start runs send unless an upload is
 * still active, and each upload launches in a supervised scope on the injected dispatcher.
 * SenderFlowCollector then calls postHandler, which queues the next run on the main looper 60 000
 * ms later. Destroying the service drops the pending run and cancels the scope.
 */
package com.prinotra.vottak.common.batch.ui

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import com.prinotra.vottak.common.batch.domain.BatchApiRepository
import com.prinotra.vottak.common.batch.domain.BatchEventRepository
import com.prinotra.vottak.user.settings.repository.get.UserSettingsRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Uploads the queued analytics events: once when started, then again every SEND_PERIOD_MS while
 * it runs.
 */
@AndroidEntryPoint(Service::class)
class BatchService : Hilt_BatchService() {

    @Inject
    lateinit var batchEventRepository: BatchEventRepository

    @Inject
    lateinit var userSettingsRepository: UserSettingsRepository

    @Inject
    lateinit var batchApiRepository: BatchApiRepository

    @Inject
    lateinit var dispatcher: CoroutineDispatcher

    /**
     * The latest upload. onStartCommand checks it so that a start does not begin a second upload
     * beside a running one.
     */
    var job: Job? = null
    /**
     * Lazy because Hilt injects dispatcher in onCreate, after field initializers have run.
     * SupervisorJob keeps one failed upload from cancelling the scope for later runs.
     */
    private val scope by lazy { CoroutineScope(SupervisorJob() + dispatcher) }
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Runs on the main looper when posted, and on the caller's thread when called from
     * onStartCommand.
     */
    private val send = Runnable { job = scope.launch { sendEvents() } }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null or finished job starts an upload; a repeated start during an upload does nothing.
        if (job?.isActive != true) send.run()
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY
    }

    /** Schedules the next upload. */
    fun postHandler() {
        // Removing first keeps at most one pending run, even if two results arrive.
        handler.removeCallbacks(send)
        handler.postDelayed(send, SEND_PERIOD_MS)
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        // The main-looper handler would otherwise still hold send and fire it after the service is
        // gone.
        handler.removeCallbacks(send)
        scope.cancel()
        super.onDestroy()
    }

    companion object {
        const val SEND_PERIOD_MS = 60_000L
    }
}
