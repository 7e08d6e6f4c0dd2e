/*
 * Stand-in for the Mintegral SDK (com.mbridge.msdk.oversea), an ad service that is not rebuilt here:
 * only the members the app calls. The consent status is kept in memory; nothing is sent.
 */
package com.mbridge.msdk.out

import android.content.Context

class MBridgeSDK internal constructor() {
    @Volatile
    private var consentStatus = 0

    fun setConsentStatus(context: Context, status: Int) {
        consentStatus = status
    }
}

object MBridgeSDKFactory {
    private val sdk = MBridgeSDK()

    @JvmStatic
    fun getMBridgeSDK(): MBridgeSDK = sdk
}
