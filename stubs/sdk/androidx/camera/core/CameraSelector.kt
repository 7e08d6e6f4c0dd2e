// Stand-in for CameraX (androidx.camera, not served; the camera is a device): the camera choice and
// the use case that a camera provider binds.
package androidx.camera.core

class CameraSelector private constructor(val lensFacing: Int) {
    companion object {
        @JvmField
        val DEFAULT_BACK_CAMERA = CameraSelector(1)
    }
}

/** A camera output; it works only while bound to a lifecycle. */
abstract class UseCase {
    var isBound = false
        internal set

    fun bind(bound: Boolean) {
        isBound = bound
    }
}

class Camera(val cameraSelector: CameraSelector)
