/*
 * Reports a published video together with its media source.
 */
package com.elriro.video.upload.event.domain

import com.elriro.camera.outputfile.ui.mediaItem.MediaSource

interface UploadVideoEventRepository {

    fun sendPublishEvent(mediaSource: MediaSource)
}
