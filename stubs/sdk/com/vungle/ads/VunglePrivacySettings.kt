/*
 * Stand-in for the Vungle (Liftoff) ads SDK's privacy settings (com.vungle:vungle-ads 7.x), an ad
 * service that is not rebuilt here: only the member the app calls. The status is kept in memory.
 */
package com.vungle.ads

object VunglePrivacySettings {
    @Volatile
    private var gdprStatus: Pair<Boolean, String?>? = null

    @JvmStatic
    fun setGDPRStatus(optIn: Boolean, consentMessageVersion: String?) {
        gdprStatus = optIn to consentMessageVersion
    }
}
