package com.elriro.core.permission.manager

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import com.elriro.core.permission.ui.PermissionStatusEnum
import com.elriro.core.permission.ui.getPermissionRequest

/**
 * Registers the permission request when attached to a fragment (before it starts), and launches
 * it later, giving the answer to the callback of that request.
 */
class PermissionManager {

    private var request: ActivityResultLauncher<Array<String>>? = null
    private var onResult: ((PermissionStatusEnum) -> Unit)? = null

    fun attachToFragment(fragment: Fragment) {
        request = fragment.getPermissionRequest { status ->
            onResult?.invoke(status)
            onResult = null
        }
    }

    fun requestPermissions(permissions: Array<String>, onResult: (PermissionStatusEnum) -> Unit) {
        this.onResult = onResult
        request?.launch(permissions)
    }
}
