/*
 * Declares the two premium calls as suspending Retrofit POSTs, each sending its request object as
 * the body. Returning Response lets callers read the HTTP code themselves, so a non-2xx reply
 * comes back as a value rather than being thrown.
 */
package com.elriro.component.paywall.data.api

import com.elriro.component.paywall.data.request.PaywallStatusRequest
import com.elriro.component.paywall.data.request.PaywallVerifyRequest
import com.elriro.component.paywall.data.response.PremiumStatusResponse
import com.elriro.component.paywall.data.response.PremiumVerifyResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface PremiumApi {
    @POST("app/premium/verify")
    suspend fun verify(@Body paywallVerifyRequest: PaywallVerifyRequest): Response<PremiumVerifyResponse>

    @POST("app/premium/status")
    suspend fun getStatus(@Body paywallStatusRequest: PaywallStatusRequest): Response<PremiumStatusResponse>
}
