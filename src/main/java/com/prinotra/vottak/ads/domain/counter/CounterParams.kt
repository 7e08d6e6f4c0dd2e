package com.prinotra.vottak.ads.domain.counter

import com.prinotra.vottak.ads.domain.events.event.AdEventType

/**
 * Calls the listener once countLimit ads have been shown, checked against the last ad's type (and
 * the next one's, when given).
 */
data class CounterParams(
    val countLimit: Int,
    val listener: (AdEventType) -> Unit,
    val lastAdEventCheck: List<AdEventType>,
    val nextAdEventCheck: List<AdEventType> = emptyList(),
)
