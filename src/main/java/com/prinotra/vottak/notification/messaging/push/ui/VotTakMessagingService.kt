/*
 * Turns incoming Firebase push messages into notifications and passes newly issued tokens to
 * createDeviceUseCase. Each message is parsed into notification data on the callback thread. The
 * notification is then built on a coroutine while a partial wake lock keeps the CPU running. Hilt
 * injects the dispatcher, creator, parser and use case before these callbacks run.
 */
package com.prinotra.vottak.notification.messaging.push.ui

import android.content.Context
import android.os.PowerManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.prinotra.vottak.notification.messaging.push.ui.notificationCreator.DifferentNotificationCreator
import com.prinotra.vottak.notification.messaging.push.ui.parse.FirebasePushMessageParser
import com.elriro.component.device.domain.usecase.CreateDeviceUseCase
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

@AndroidEntryPoint(FirebaseMessagingService::class)
class VotTakMessagingService : Hilt_VotTakMessagingService() {

    @Inject
    lateinit var dispatcher: CoroutineDispatcher

    @Inject
    lateinit var notificationCreator: DifferentNotificationCreator

    @Inject
    lateinit var firebasePushMessageParser: FirebasePushMessageParser

    @Inject
    lateinit var createDeviceUseCase: CreateDeviceUseCase

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        // Parsing runs before the wake lock is taken, so if the parser throws, no lock is
        // acquired.
        val data = firebasePushMessageParser.parse(this, message)

        // Keep the CPU awake for up to a minute while the notification is built
        val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        val wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, this::class.java.simpleName)
        // The one-minute timeout frees the lock by itself if createNotification hangs or throws,
        // because the release below runs only after it returns normally.
        wakeLock.acquire(TimeUnit.MINUTES.toMillis(1))
        CoroutineScope(dispatcher).launch {
            notificationCreator.createNotification(this@VotTakMessagingService, data)
            // Releasing a lock that has already timed out throws, so isHeld is checked first.
            if (wakeLock.isHeld) {
                wakeLock.release()
            }
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Each token gets a fresh scope that is not tied to the service lifecycle.
        CoroutineScope(dispatcher).launch {
            createDeviceUseCase(token)
            // Cancels this one-off scope once createDeviceUseCase returns.
            cancel()
        }
    }
}
