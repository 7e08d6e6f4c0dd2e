/*
 * Declares the ad consent contract: ask for consent when needed, clear stored consent, and hook
 * into activity creation.
 */
package com.elriro.component.ads.consent

import android.app.Activity
import android.app.Application

interface ConsentManager {
    suspend fun openConsentIfNeed(activity: Activity)

    fun reset(activity: Activity)

    fun listenActivityCallBacks(application: Application)
}
