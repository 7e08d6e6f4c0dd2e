// Stand-in for CameraX (androidx.camera, not served; the camera is a device): binds use cases to a
// lifecycle, unbinding them when it is destroyed.
package androidx.camera.lifecycle

import android.content.Context
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.UseCase
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class ProcessCameraProvider private constructor() {

    private val bound = mutableListOf<UseCase>()

    fun bindToLifecycle(owner: LifecycleOwner, selector: CameraSelector, vararg useCases: UseCase): Camera {
        useCases.forEach { it.bind(true) }
        bound += useCases
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) = useCases.forEach { it.bind(false); bound.remove(it) }
        })
        return Camera(selector)
    }

    fun unbindAll() {
        bound.forEach { it.bind(false) }
        bound.clear()
    }

    companion object {
        private val instance = ProcessCameraProvider()

        suspend fun awaitInstance(context: Context): ProcessCameraProvider = instance
    }
}
