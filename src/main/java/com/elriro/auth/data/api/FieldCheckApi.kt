/*
 * A single Retrofit call that asks whether a value of a named field is still free. AuthModule
 * builds it from the NonSecure Retrofit.
 */
package com.elriro.auth.data.api

import com.elriro.auth.data.models.request.field.CheckFieldUniquenessRequest
import com.elriro.auth.data.models.response.field.CheckFieldResponseData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface FieldCheckApi {
    @POST("app/auth/field-unique")
    suspend fun isFieldUnique(@Body request: CheckFieldUniquenessRequest): Response<CheckFieldResponseData>
}
