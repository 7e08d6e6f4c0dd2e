/*
 * One ad unit of a format: its platform and unit id, both optional.
 */
package com.elriro.component.ads.config.data.response.config

import com.squareup.moshi.Json

data class BaseConfig(
    @Json(name = "platform") val platform: String?,
    @Json(name = "adUnitId") val adUnitId: String?,
)
