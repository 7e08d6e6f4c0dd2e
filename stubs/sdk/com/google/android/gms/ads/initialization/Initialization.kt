/*
 * Stand-in for Google Mobile Ads initialisation (play-services-ads), an ad service that is not
 * rebuilt here: only the members the app calls.
 */
package com.google.android.gms.ads.initialization

class InitializationStatus

fun interface OnInitializationCompleteListener {
    fun onInitializationComplete(initializationStatus: InitializationStatus)
}
