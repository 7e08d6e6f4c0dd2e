/*
 * Moshi model of the ad configuration answer; every field is nullable, so a partial answer still
 * parses, and the repository builds one with both parts null when the request fails.
 */
package com.elriro.component.ads.config.data.response

import com.elriro.component.ads.config.data.response.config.BaseConfig
import com.elriro.component.ads.config.data.response.placement.PlacementUnitId
import com.squareup.moshi.Json

/**
 * The server's ad configuration: which ad units exist per format, and which of them each placement
 * uses, in order of priority.
 */
data class ConfigAdResponse(
    @Json(name = "adPlacement") val adPlacement: AdPlacement?,
    @Json(name = "adFormat") val adFormat: AdFormat?,
) {
    /**
     * Unit ids per placement key; a null list means the server sent none for that placement.
     */
    data class AdPlacement(
        @Json(name = "startApp") val startApp: List<PlacementUnitId>?,
        @Json(name = "feed") val feed: List<PlacementUnitId>?,
        @Json(name = "interPage") val interPage: List<PlacementUnitId>?,
        @Json(name = "restrictionUpload") val restrictionUpload: List<PlacementUnitId>?,
        @Json(name = "restrictionDownload") val restrictionDownload: List<PlacementUnitId>?,
    )

    /**
     * Ad units per format, each with its platform and unit id.
     */
    data class AdFormat(
        @Json(name = "interstitial") val interstitial: List<BaseConfig>?,
        @Json(name = "native") val native: List<BaseConfig>?,
        @Json(name = "appOpen") val appOpen: List<BaseConfig>?,
        @Json(name = "rewarded") val rewarded: List<BaseConfig>?,
    )
}
