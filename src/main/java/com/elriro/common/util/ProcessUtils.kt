package com.elriro.common.util

import android.app.Application
import android.content.Context

object ProcessUtils {
    /** True in the app's own process, the one named after the package. */
    fun isMainProcess(context: Context): Boolean = Application.getProcessName() == context.packageName
}
