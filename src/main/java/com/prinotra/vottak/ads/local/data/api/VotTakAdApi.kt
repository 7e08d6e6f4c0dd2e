/*
 * Retrofit endpoints for in-house ads: requestAd posts the client id and decodes one ad from the
 * reply. sendEvent posts a click or impression for a video and reads no body.
 */
package com.prinotra.vottak.ads.local.data.api

import com.prinotra.vottak.ads.local.data.request.VotTakAdEventRequest
import com.prinotra.vottak.ads.local.data.request.VotTakAdRequestBody
import com.prinotra.vottak.ads.local.data.response.VotTakAdResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface VotTakAdApi {
    @POST("app/ad/vottak")
    suspend fun requestAd(@Body votTakAdRequestBody: VotTakAdRequestBody): VotTakAdResponse

    @POST("app/ad/vottak/event")
    suspend fun sendEvent(@Body votTakAdEventRequest: VotTakAdEventRequest)
}
