/*
 * Holds the static benefit content as resource ids, with three lists built from the same four
 * entries.
 */
package com.elriro.component.paywall.ui.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.elriro.component.paywall.ui.R

/**
 * Holds resource ids, not text; composables resolve them with painterResource and stringResource.
 */
data class BenefitUiModel(
    @DrawableRes val icon: Int,
    @StringRes val title: Int,
    @StringRes val text: Int,
)

private val noAds = BenefitUiModel(R.drawable.ic_benefit, R.string.benefit_no_ads_title, R.string.benefit_no_ads_text)
private val downloads = BenefitUiModel(R.drawable.ic_benefit, R.string.benefit_downloads_title, R.string.benefit_downloads_text)
private val dailyVideos = BenefitUiModel(R.drawable.ic_benefit, R.string.benefit_daily_videos_title, R.string.benefit_daily_videos_text)
private val badge = BenefitUiModel(R.drawable.ic_benefit, R.string.benefit_badge_title, R.string.benefit_badge_text)

val benefitsGrid = listOf(noAds, downloads, dailyVideos, badge)

/**
 * Omits dailyVideos, which DailyVideosCard shows through benefitsLargeList.first().
 */
val benefitsHorizontalList = listOf(noAds, downloads, badge)

val benefitsLargeList = listOf(dailyVideos, noAds)
