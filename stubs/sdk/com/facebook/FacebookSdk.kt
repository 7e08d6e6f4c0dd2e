/*
 * Stand-in for the Facebook SDK's core (com.facebook.android:facebook-core), an analytics and
 * sign-in service that is not rebuilt here: only the member the app calls. The flag is kept in
 * memory; nothing is sent.
 */
package com.facebook

object FacebookSdk {
    @Volatile
    private var autoInitEnabled = false

    @JvmStatic
    fun setAutoInitEnabled(flag: Boolean) {
        autoInitEnabled = flag
    }
}
