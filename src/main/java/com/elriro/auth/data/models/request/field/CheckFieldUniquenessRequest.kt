/*
 * Body of the field-unique call: the name of the field to test and the value to look for, sent
 * with the client id.
 */
package com.elriro.auth.data.models.request.field

import com.squareup.moshi.Json

data class CheckFieldUniquenessRequest(
    @Json(name = "clientId") val clientId: String?,
    @Json(name = "field") val field: String,
    @Json(name = "value") val value: String
)
