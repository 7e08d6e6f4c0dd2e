/*
 * Sends a "publish" analytics event through FirebaseSender, with the media source as its only
 * parameter.
 */
package com.elriro.video.upload.event.data

import com.elriro.camera.outputfile.ui.mediaItem.MediaSource
import com.elriro.statistics.firebase.analytics.FirebaseSender
import com.elriro.video.upload.event.domain.UploadVideoEventRepository
import javax.inject.Inject

/** Reports a published video, with where it came from, to analytics. */
internal class UploadVideoEventRepositoryImpl @Inject constructor(
    private val firebaseSender: FirebaseSender
) : UploadVideoEventRepository {

    override fun sendPublishEvent(mediaSource: MediaSource) {
        // The source value is the source's name in lower case, so a name such as CAMERA arrives as
        // camera.
        firebaseSender.sendEvent("publish", mapOf("source" to mediaSource.name.lowercase()))
    }
}
