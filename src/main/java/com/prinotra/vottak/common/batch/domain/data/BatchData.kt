package com.prinotra.vottak.common.batch.domain.data

/**
 * One queued analytics event. Each kind of event fills its own fields (ads: type/timestamp/data,
 * API errors: timeMillis/name/subName/url/response/request, pushes: videoName/time/event/...);
 * the rest stay null and are left out of the JSON.
 */
data class BatchData(
    val type: String? = null,
    val timestamp: Long? = null,
    val data: String? = null,
    val appStatus: String? = null,
    val appCount: String? = null,
    val video: String? = null,
    val timeMillis: Long? = null,
    val name: String? = null,
    val subName: String? = null,
    val url: String? = null,
    val response: List<String>? = null,
    val request: List<String>? = null,
    val videoName: String? = null,
    val time: Long = 0L,
    val event: String? = null,
    val secondaryInfo: String? = null,
    val tertiaryInfo: String? = null,
    val custom1: List<String?>? = null,
    val custom2: List<String?>? = null,
    val fullInfoJson: String? = null,
)
