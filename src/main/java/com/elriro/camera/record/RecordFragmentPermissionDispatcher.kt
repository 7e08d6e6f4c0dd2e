/*
 * Requests camera and audio permission through a PermissionManager and routes the reported status
 * to the fragment's handlers: grant opens the camera, denial or rationale shows an alert.
 */
package com.elriro.camera.record

import android.Manifest.permission.CAMERA
import android.Manifest.permission.RECORD_AUDIO
import com.elriro.core.permission.manager.PermissionManager
import com.elriro.core.permission.ui.PermissionStatusEnum

private val PERMISSION_OPENCAMERA = arrayOf(
    CAMERA,
    RECORD_AUDIO
)

/**
 * Wraps [RecordVideoFragment.openCamera] with permission check.
 * @param permissionManager [PermissionManager] instance that was used to request permission.
 */
fun RecordVideoFragment.openCameraWithPermissionCheck(
    permissionManager: PermissionManager?
) {
    // A null manager requests nothing and calls no handler, so the camera stays closed.
    permissionManager?.requestPermissions(PERMISSION_OPENCAMERA) {
        when (it) {
            PermissionStatusEnum.DENIED -> onCameraDenied()
            PermissionStatusEnum.GRANTED -> openCamera()
            PermissionStatusEnum.RATIONALE -> onRationaleCamera()
            else -> {}
        }
    }
}
