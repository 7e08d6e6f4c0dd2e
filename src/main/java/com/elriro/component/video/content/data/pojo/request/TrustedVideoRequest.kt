/*
 * Body for the trusted feed, which has no paging.
 */
package com.elriro.component.video.content.data.pojo.request

import com.squareup.moshi.Json

data class TrustedVideoRequest(
    @Json(name = "clientId") val clientId: String
)
