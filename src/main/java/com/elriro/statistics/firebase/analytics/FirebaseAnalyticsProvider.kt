/*
 * Gives the app one FirebaseAnalytics instance, obtained from the application context on first
 * read rather than at injection.
 */
package com.elriro.statistics.firebase.analytics

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FirebaseAnalyticsProvider @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    val firebaseAnalytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(context) }
}
