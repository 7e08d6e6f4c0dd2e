/*
 * Contract for loading and showing interstitial ads between pages.
 */
package component.ads.implement.ui.inter_page

import android.app.Activity

interface InterPageAdManager {
    var isAdBeingShown: Boolean
    fun loadAd()
    fun showIfReady(activity: Activity)
}
