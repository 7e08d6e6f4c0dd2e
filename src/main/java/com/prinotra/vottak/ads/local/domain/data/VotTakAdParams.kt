/*
 * Input to an ad request: the client to load an ad for.
 */
package com.prinotra.vottak.ads.local.domain.data

data class VotTakAdParams(
    val clientId: String,
)
