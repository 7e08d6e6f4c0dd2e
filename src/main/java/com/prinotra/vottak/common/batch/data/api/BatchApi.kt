/*
 * Posts one batch of analytics events. The raw Response lets the caller check the status code
 * itself.
 */
package com.prinotra.vottak.common.batch.data.api

import com.prinotra.vottak.common.batch.domain.data.api.BatchRequestData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface BatchApi {
    @POST("app/analytics/batch")
    suspend fun sendEvents(@Body request: BatchRequestData): Response<Unit>
}
