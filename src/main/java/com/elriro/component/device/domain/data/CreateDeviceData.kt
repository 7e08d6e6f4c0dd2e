package com.elriro.component.device.domain.data

/**
 * What the server says of this device: its client id, whether an app-open ad may be shown at
 * launch, and whether this device may upload videos.
 */
data class CreateDeviceData(
    val clientId: String,
    val appOpenAvailable: Boolean,
    val isVideoUploadSupport: Boolean,
)
