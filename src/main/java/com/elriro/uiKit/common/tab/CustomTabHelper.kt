package com.elriro.uiKit.common.tab

import android.app.Activity
import android.content.ActivityNotFoundException
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

object CustomTabHelper {
    /**
     * Opens the page in a custom tab; where no browser can take it, [fallback] gets the page
     * instead (nothing happens without one).
     */
    fun openCustomTab(
        activity: Activity,
        customTabsIntent: CustomTabsIntent,
        uri: Uri,
        fallback: ((Activity, Uri) -> Unit)?,
    ) {
        try {
            customTabsIntent.launchUrl(activity, uri)
        } catch (e: ActivityNotFoundException) {
            fallback?.invoke(activity, uri)
        }
    }
}
