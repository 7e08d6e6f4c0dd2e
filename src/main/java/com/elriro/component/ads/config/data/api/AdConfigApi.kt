/*
 * Retrofit endpoint that posts the client id and suspends until the server's ad configuration
 * arrives.
 */
package com.elriro.component.ads.config.data.api

import com.elriro.component.ads.config.data.request.AdConfigRequest
import com.elriro.component.ads.config.data.response.ConfigAdResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface AdConfigApi {
    @POST("app/ad/config")
    suspend fun getAdConfig(@Body adConfigRequest: AdConfigRequest): ConfigAdResponse
}
