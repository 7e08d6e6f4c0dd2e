package com.prinotra.vottak.notification.messaging

import android.app.PendingIntent
import android.os.Build
import java.util.Calendar

/**
 * Flags of the push PendingIntents: immutable where the system asks for it (API 23 and up),
 * one-shot before that.
 */
val pendingIntentFlagImmutableOrOneShot: Int =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        PendingIntent.FLAG_IMMUTABLE
    } else {
        PendingIntent.FLAG_ONE_SHOT
    }

/**
 * The moment the calendar holds, in milliseconds since the epoch (UTC).
 */
fun getUtcMills(calendar: Calendar): Long = calendar.timeInMillis
