/*
 * Retrofit endpoint that POSTs a video report. The body is VideoReportRequest, serialised by Moshi
 * under the JSON names given, and the response body is ignored.
 */
package com.elriro.component.feature.report.data

import com.squareup.moshi.Json
import retrofit2.http.Body
import retrofit2.http.POST

interface ReportService {

    @POST("app/report/video")
    suspend fun sendVideoReport(@Body request: VideoReportRequest)
}

data class VideoReportRequest(
    @Json(name = "clientId") val clientId: String,
    @Json(name = "fileName") val fileName: String,
    @Json(name = "reportTypeId") val reportTypeId: Long,
    @Json(name = "reportId") val reportId: Long
)
