package com.prinotra.vottak.ads.domain.events.batch

/**
 * One paid impression as the batch queue stores it (written out as JSON).
 */
data class AdBatchData(
    val platform: String,
    val format: String,
    val adUnitName: String,
    val price: Double,
    val microsValue: Long,
    val currencyCode: String,
    val precisionType: Int,
    val fullInfo: Any?,
)
