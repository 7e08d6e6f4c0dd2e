/*
 * Builds analytics batch records for push notifications that were shown or opened, and hands them
 * to NotificationBatchRepository. Both public methods funnel into send, passing an event name and
 * a lambda that supplies the event-specific custom2 list. send fills the shared fields from
 * PushNotificationData, serializes the whole object with Gson, dispatches the batch, then logs the
 * same JSON to the debug interactor.
 */
package com.prinotra.vottak.notification.messaging.push.data.event

import com.google.gson.Gson
import com.prinotra.vottak.common.batch.domain.data.BatchData
import com.prinotra.vottak.common.network.toPrettyFormatJson
import com.prinotra.vottak.notification.messaging.getUtcMills
import com.prinotra.vottak.notification.messaging.push.domain.event.NotificationBatchRepository
import com.prinotra.vottak.notification.messaging.push.domain.event.NotificationEventRepository
import com.prinotra.vottak.notification.messaging.push.ui.data.PushNotificationData
import com.elriro.debug.domain.DebugInfoInteractor
import com.elriro.debug.domain.data.DebugInfoParams
import java.util.Calendar
import javax.inject.Inject

internal class NotificationEventRepositoryImpl @Inject constructor(
    private val notificationBatchRepository: NotificationBatchRepository,
    private val debugInfoInteractor: DebugInfoInteractor,
) : NotificationEventRepository {

    override suspend fun sendReportReceived(
        pushNotificationData: PushNotificationData
    ) {
        send(pushNotificationData, "push-show") {
            // custom2 starts with the notification-permission flag and error, e.g. ["true", msg].
            // When fullScreenPermission is present its pair is appended, giving four entries;
            // otherwise there are two.
            val result = mutableListOf(
                pushNotificationData.notificationPermission.isNotificationAvailable.toString(),
                pushNotificationData.notificationPermission.errorMessage
            )

            pushNotificationData.fullScreenPermission?.let {
                result.addAll(
                    listOf(
                        it.isNotificationAvailable.toString(),
                        it.errorMessage
                    )
                )
            }

            result
        }
    }

    override suspend fun sendReportOpened(
        pushNotificationData: PushNotificationData
    ) {
        // custom2 always holds exactly three entries: opened flag, error message, video file
        // name.
        send(pushNotificationData, "push-open") {
            listOf(
                pushNotificationData.pushInsert.isOpened.toString(),
                pushNotificationData.pushInsert.fileErrorMessage,
                pushNotificationData.pushInsert.fileName
            )
        }
    }

    private suspend fun send(
        pushNotificationData: PushNotificationData,
        event: String,
        info: () -> List<String>
    ) {
        val videoName = pushNotificationData.videoPushData.videoName
        // The timestamp comes from getUtcMills at build time. secondaryInfo is "fullscreen" when
        // isFullScreenSetup is true and "status-bar" otherwise, and custom1 is always [title,
        // body].
        val batchData = BatchData(
            videoName = videoName,
            time = getUtcMills(Calendar.getInstance()),
            event = event,
            secondaryInfo = if (pushNotificationData.isFullScreenSetup) "fullscreen" else "status-bar",
            tertiaryInfo = pushNotificationData.imageStatus.status,
            custom1 = listOf(pushNotificationData.title, pushNotificationData.body),
            custom2 = info(),
            fullInfoJson = Gson().toJson(pushNotificationData)
        )

        // Sending happens before the debug log, so the debug entry is written only after sendBatch
        // returns, and an exception from sendBatch skips it.
        notificationBatchRepository.sendBatch(batchData = batchData)

        debugInfoInteractor.saveEvent(
            DebugInfoParams.Info(
                name = "regularPush, event=$event",
                body = batchData.fullInfoJson.toPrettyFormatJson(),
                createdAt = batchData.time
            )
        )
    }
}
