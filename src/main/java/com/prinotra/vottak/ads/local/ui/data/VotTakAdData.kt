package com.prinotra.vottak.ads.local.ui.data

/**
 * One in-house ad: a video with a preview, texts, the advertised app's icon and where a click leads.
 */
data class VotTakAdData(
    val headLine: String,
    val body: String,
    val callToAction: String,
    val clickUrl: String,
    val videoUrl: String,
    val videoId: String,
    val imageUrl: String,
    val appIconUrl: String,
)
