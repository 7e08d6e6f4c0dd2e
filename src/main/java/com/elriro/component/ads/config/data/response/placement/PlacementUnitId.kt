/*
 * A placement's reference to an ad unit, by optional unit id.
 */
package com.elriro.component.ads.config.data.response.placement

import com.squareup.moshi.Json

data class PlacementUnitId(
    @Json(name = "adUnitId") val adUnitId: String?,
)
