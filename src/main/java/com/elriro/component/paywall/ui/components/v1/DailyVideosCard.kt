package com.elriro.component.paywall.ui.components.v1

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.elriro.component.paywall.ui.components.v2.benefits.BenefitCardHorizontal
import com.elriro.component.paywall.ui.models.benefitsLargeList

/**
 * The "new videos every day" benefit as a card.
 */
@Composable
fun DailyVideosCard(modifier: Modifier = Modifier) {
    BenefitCardHorizontal(modifier = modifier, benefit = benefitsLargeList.first())
}
