/*
 * Holds the file path, media source and description for one worker upload.
 */
package com.elriro.video.upload.worker.domain

import com.elriro.camera.outputfile.ui.mediaItem.MediaSource

data class WorkerVideoData(
    val filePath: String,
    val mediaSource: MediaSource,
    val description: String,
)
