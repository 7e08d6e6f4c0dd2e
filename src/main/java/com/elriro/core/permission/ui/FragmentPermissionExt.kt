/*
 * Fragment and Activity helpers for runtime permissions. One helper registers a launcher built on
 * the custom multi-permission contract and reduces its per-permission map to a single status. The
 * other helper tells whether every given permission would show a rationale.
 */
package com.elriro.core.permission.ui

import android.app.Activity

import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment

fun Fragment.getPermissionRequest(
    events: (PermissionStatusEnum) -> Unit
): ActivityResultLauncher<Array<String>> {
    // requireActivity() throws unless the fragment is attached when this runs.
    return registerForActivityResult(
        RequestMultiplePermissionsContract(requireActivity())
    ) { resultMap ->
        when {
            // RATIONALE wins over DENIED, and anything else reports GRANTED. An empty map, which
            // the contract returns for a cancelled or incomplete result, therefore reports
            // GRANTED.
            resultMap.values.contains(PermissionStatusEnum.RATIONALE) ->
                events.invoke(PermissionStatusEnum.RATIONALE)
            resultMap.values.contains(PermissionStatusEnum.DENIED) ->
                events.invoke(PermissionStatusEnum.DENIED)
            else -> events.invoke(PermissionStatusEnum.GRANTED)
        }
    }
}

fun Activity.shouldShowPermissionsRationale(array: Array<String>): Boolean {
    // The fold starts at true and ANDs each answer, so an empty array gives true.
    return array.fold(true) { acc, permission ->
        acc && ActivityCompat.shouldShowRequestPermissionRationale(this, permission)
    }
}
