/*
 * Turns a launching Intent into video playback from a regular push carrying a video name, an
 * activity push, or a deep-link URI. Regular pushes and URIs load video info through the
 * repository. On success, videoReadyEvent fires first, then pushTypeEvent with REGULAR. Regular
 * pushes also report whether the open succeeded. Both callback properties are nullable and skipped
 * when unset, so they must be assigned before processIntent runs.
 */
package com.elriro.component.deep_link.ui

import android.content.Intent
import com.prinotra.vottak.common.network.profiling.ui.AppStatusInfo
import com.prinotra.vottak.notification.messaging.push.domain.event.NotificationEventRepository
import com.prinotra.vottak.notification.messaging.push.ui.data.PushInsert
import com.prinotra.vottak.notification.messaging.push.ui.data.PushNotificationData
import com.prinotra.vottak.notification.messaging.push.ui.data.push.PushType
import com.elriro.component.video.content.domain.VideoInfoRepository
import com.elriro.component.video.content.domain.params.VideoData
import com.elriro.component.video.content.domain.params.VideoInfoParams
import com.elriro.component.video.content.domain.params.state.VideoInfoLoadResult
import javax.inject.Inject

class VideoDeepLinkManager @Inject constructor(
    private val notificationEventRepository: NotificationEventRepository,
    private val videoInfoRepository: VideoInfoRepository,
    private val appStatusInfo: AppStatusInfo,
) {
    var videoReadyEvent: ((VideoData) -> Unit)? = null
    var pushTypeEvent: ((PushType) -> Unit)? = null

    suspend fun processIntent(intent: Intent?) {
        // Pushes come only from a PushNotificationData parcel under this key. A null parcel,
        // another push type, or a regular push with a blank video name falls through to the URI
        // branch.
        val pushData = intent?.extras?.getParcelable<PushNotificationData>("bundle_push_notification_data_tag")
        if (pushData != null && pushData.pushConfiguration.pushType == PushType.REGULAR &&
            !pushData.videoPushData.videoName.isNullOrBlank()) {

            appStatusInfo.pushOpened()

            // The extra's presence, not its value, marks a full-screen launch, and the flag
            // travels with the open report.
            pushData.isFullScreenSetup = intent?.extras?.getString("full_screen_intent_extras") != null
            getVideoInfo(
                pushData.videoPushData.videoName!!,
                {
                    sendSuccessEvent(pushData)
                },
                {
                    sendErrorEvent(pushData, it)
                }
            )
        } else if (pushData != null && pushData.pushConfiguration.pushType == PushType.ACTIVITY) {
            pushTypeEvent?.invoke(pushData.pushConfiguration.pushType)
        } else {
            intent?.data?.let { uri ->
                if (uri.lastPathSegment != null) {
                    // For example, a URI ending in /clip42 loads clip42.mp4. Deep links send no
                    // report, and load errors are dropped by the default callbacks.
                    getVideoInfo("${uri.lastPathSegment}.mp4")
                }
            }
        }
    }

    // Inlined so the callbacks may call suspend functions.
    private suspend inline fun getVideoInfo(
        fileName: String,
        onSuccess: () -> Unit = {},
        onError: (String) -> Unit = {},
    ) {
        // An error message falls back to fixed text when the exception has none.
        when (val result = videoInfoRepository.getVideoInfo(VideoInfoParams(fileName))) {
            is VideoInfoLoadResult.Error -> onError(result.e.message ?: "unknown video load error")
            is VideoInfoLoadResult.Success -> {
                videoReadyEvent?.invoke(result.videoData)
                pushTypeEvent?.invoke(PushType.REGULAR)
                onSuccess()
            }
        }
    }

    private suspend fun sendErrorEvent(pushData: PushNotificationData, error: String) {
        // Records the push as not opened, together with the load error and file name, before
        // reporting.
        pushData.pushInsert = PushInsert(
            isOpened = false,
            fileErrorMessage = error,
            fileName = pushData.videoPushData.videoName!!
        )
        notificationEventRepository.sendReportOpened(pushData)
    }

    private suspend fun sendSuccessEvent(pushData: PushNotificationData) {
        // Only fileName is set here, and the other PushInsert fields keep their constructor
        // defaults.
        pushData.pushInsert = PushInsert(
            fileName = pushData.videoPushData.videoName!!
        )
        notificationEventRepository.sendReportOpened(pushData)
    }
}
