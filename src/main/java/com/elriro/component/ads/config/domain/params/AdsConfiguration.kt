/*
 * Groups the app's ad placements, one typed placement per ad slot.
 */
package com.elriro.component.ads.config.domain.params

data class AdsConfiguration(
    val startApp: Placement.StartApp,
    val fsn: Placement.Feed,
    val interPage: Placement.InterPage,
    val restrictionUpload: Placement.RestrictionUpload,
    val restrictionDownload: Placement.RestrictionDownload,
)
