package com.elriro.common.legacy.share

import android.content.Context
import android.content.Intent

object SharingApplicationHelper {

    /** The apps that take a shared text, then one item that opens the system chooser. */
    fun getSharingApplications(context: Context, isVideoUploadSupported: Boolean): List<ShareApplicationItem> {
        val packageManager = context.packageManager
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
        return packageManager.queryIntentActivities(intent, 0).map {
            ShareApplicationItem(
                it,
                ShareWithApplication(it.loadLabel(packageManager).toString(), it.loadIcon(packageManager))
            )
        } + ShareApplicationItem(null, null)
    }
}
