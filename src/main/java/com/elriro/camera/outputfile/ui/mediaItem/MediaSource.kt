package com.elriro.camera.outputfile.ui.mediaItem

/** Where a video comes from; sent to the server in lower case. */
enum class MediaSource {
    CAMERA,
    GALLERY;

    companion object {
        fun fromString(value: String): MediaSource = valueOf(value.uppercase())
    }
}
