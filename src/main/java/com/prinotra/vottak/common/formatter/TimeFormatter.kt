package com.prinotra.vottak.common.formatter

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

object TimeFormatter {

    /**
     * A server timestamp in seconds as a date in the default time zone, e.g. "01.01.2025".
     */
    fun timestampToTime(timestamp: Long): String =
        SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(Date(TimeUnit.SECONDS.toMillis(timestamp)))
}
