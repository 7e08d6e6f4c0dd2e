/*
 * Runs the standard androidx permission request and returns a status for each permission. A denial
 * whose permission would show a rationale becomes RATIONALE. The activity is held weakly and is
 * only used for those rationale checks. If every requested permission is already granted,
 * getSynchronousResult answers without launching anything. parseResult falls back to an empty map
 * whenever the result code, intent, extras or activity is missing.
 */
package com.elriro.core.permission.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions.Companion.ACTION_REQUEST_PERMISSIONS
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions.Companion.EXTRA_PERMISSIONS
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions.Companion.EXTRA_PERMISSION_GRANT_RESULTS
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import java.lang.ref.WeakReference

class RequestMultiplePermissionsContract(
    activity: Activity
) : ActivityResultContract<Array<String>, Map<String, PermissionStatusEnum>>() {

    /**
     * If the activity has been collected by the time the result arrives, parseResult returns an
     * empty map.
     */
    private val weakTarget = WeakReference(activity)

    /**
     * The androidx action and extras are reused, so the system permission flow handles this
     * intent. parseResult reads the same extras back.
     */
    override fun createIntent(context: Context, input: Array<String>): Intent {
        return Intent(ACTION_REQUEST_PERMISSIONS)
            .putExtra(EXTRA_PERMISSIONS, input)
    }

    override fun parseResult(
        resultCode: Int,
        intent: Intent?
    ): Map<String, PermissionStatusEnum> = when (resultCode) {
        Activity.RESULT_OK -> {
            if (intent == null) {
                emptyMap()
            } else {
                val permissionsList = intent.getStringArrayExtra(EXTRA_PERMISSIONS)
                val grantResults = intent.getIntArrayExtra(EXTRA_PERMISSION_GRANT_RESULTS)
                val activity = weakTarget.get()
                // All three must be present. Any missing one gives an empty map, the same as a
                // cancelled request.
                if (grantResults == null || permissionsList == null || activity == null) {
                    emptyMap()
                } else {
                    // Results are matched to names by index. For example, names [CAMERA, MIC] with
                    // results [GRANTED, DENIED], where MIC would show a rationale, give [GRANTED,
                    // RATIONALE].
                    val statuses = grantResults.mapIndexed { index, result ->
                        when (result) {
                            PackageManager.PERMISSION_DENIED -> {
                                // Checks only this permission, so a denial reads as RATIONALE
                                // when this permission would show a rationale.
                                val permission = permissionsList.getOrNull(index)
                                if (permission != null &&
                                    ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
                                ) {
                                    PermissionStatusEnum.RATIONALE
                                } else {
                                    PermissionStatusEnum.DENIED
                                }
                            }
                            PackageManager.PERMISSION_GRANTED -> PermissionStatusEnum.GRANTED
                            else -> PermissionStatusEnum.DENIED
                        }
                    }
                    // zip stops at the shorter of the two lists, so unmatched entries are dropped.
                    // With a duplicate name, toMap keeps the last status.
                    permissionsList.filterNotNull()
                        .zip(statuses)
                        .toMap()
                }
            }
        }
        else -> emptyMap()
    }

    /**
     * Returning null makes the launcher start the intent. Returning a result skips the system
     * dialog completely.
     */
    override fun getSynchronousResult(
        context: Context,
        input: Array<String>
    ): SynchronousResult<Map<String, PermissionStatusEnum>>? {
        if (input.isEmpty()) return SynchronousResult(emptyMap())

        // If any permission is not granted, the method returns null and the dialog decides every
        // status, including those of permissions already granted.
        val allGranted = input.all { permission ->
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        }

        return if (allGranted) {
            SynchronousResult(
                input.associateWith { PermissionStatusEnum.GRANTED }
            )
        } else {
            null
        }
    }
}
