package com.elriro.auth.data.models.response.field

import com.squareup.moshi.Json

/**
 * result is true when no account holds the value yet.
 */
data class CheckFieldResponseData(
    @Json(name = "result") val result: Boolean? = null
)
