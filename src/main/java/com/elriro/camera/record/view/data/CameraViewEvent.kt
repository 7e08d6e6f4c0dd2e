package com.elriro.camera.record.view.data

import com.elriro.camera.outputfile.ui.mediaItem.MediaItem

/** What the camera view reports to its screen. */
sealed class CameraViewEvent {
    class Done(val mediaItem: List<MediaItem>) : CameraViewEvent()
    object Close : CameraViewEvent()
    object GalleryClicked : CameraViewEvent()
    class Error(val cause: Throwable?) : CameraViewEvent()
}
