/*
 * Starts a video download through Android's DownloadManager and reports the outcome as a flow that
 * emits exactly one value. The flow is cold, so nothing runs until it is collected. Collecting it
 * builds the request, sends an event, enqueues the download and emits Success or Error.
 */
package com.elriro.component.video.download.data

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import com.elriro.component.video.download.R
import com.elriro.component.video.download.domain.DownloadVideoEventRepository
import com.elriro.component.video.download.domain.DownloadVideoParam
import com.elriro.component.video.download.domain.DownloadVideoRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class DownloadVideoRepositoryImpl @Inject constructor(
    @ApplicationContext
    private val context: Context,
    private val downloadVideoEventRepository: DownloadVideoEventRepository
) : DownloadVideoRepository {

    override fun downloadVideo(downloadVideoParam: DownloadVideoParam): Flow<DownloadVideoStartResult> = flow {
        val result: DownloadVideoStartResult = try {
            val mgr = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

            // The direct link is used when it is not null, otherwise the default link.
            val downloadUri = Uri.parse(downloadVideoParam.directLink ?: downloadVideoParam.defaultLink)
            val request = DownloadManager.Request(downloadUri)

            request.setTitle(context.resources.getString(R.string.app_name_prod))
            request.setDescription(context.resources.getString(R.string.download_video))

            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            request.setVisibleInDownloadsUi(true)
            // Saves to the public Downloads folder as app name, hyphen and video id. The id "abc"
            // becomes "<name>-abc.mp4", while an id that contains "mp4" anywhere gets no extension
            // added.
            request.setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS,
                context.resources.getString(R.string.app_name_prod) + "-" + downloadVideoParam.videoId +
                        if (!downloadVideoParam.videoId.contains("mp4")) ".mp4" else ""
            )

            // Sent before enqueue, so the event still goes out if enqueue then throws.
            downloadVideoEventRepository.sendEvent(downloadVideoParam.videoId)
            mgr.enqueue(request)

            DownloadVideoStartResult.Success(downloadVideoParam.authorIsCurrentUser)
        } catch (e: Exception) {
            DownloadVideoStartResult.Error
        }
        emit(result)
    }
}
