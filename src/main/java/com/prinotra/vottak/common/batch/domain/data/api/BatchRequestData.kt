/*
 * Upload body: the client id, with the queued events under the JSON key events.
 */
package com.prinotra.vottak.common.batch.domain.data.api

import com.prinotra.vottak.common.batch.domain.data.BatchData
import com.squareup.moshi.Json

data class BatchRequestData(
    @Json(name = "clientId") val clientId: String,
    @Json(name = "events") val eventsList: List<BatchData>,
)
