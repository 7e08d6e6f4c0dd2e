/*
 * Retrofit endpoint: a suspending POST of the client ID that returns the server's referrer
 * response.
 */
package com.elriro.debug.referrer.data.api

import com.elriro.debug.referrer.data.api.pojo.RefSwitchRequest
import com.elriro.debug.referrer.data.api.pojo.RefSwitchResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface ReferrerSwitchApi {
    @POST("app/debug/referrer-switch")
    suspend fun switchReferrer(@Body refSwitchRequest: RefSwitchRequest): RefSwitchResponse
}
