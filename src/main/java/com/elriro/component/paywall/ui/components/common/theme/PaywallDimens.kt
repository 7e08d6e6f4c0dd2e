/*
 * Fixed sizes shared by the paywall layouts.
 */
package com.elriro.component.paywall.ui.components.common.theme

import androidx.compose.ui.unit.dp

object PaywallDimens {
    val paddingHorizontalDefault = 20.dp
    val spacingMedium = 24.dp
    val mainTitleTopPadding = 48.dp
    val closeButtonEndPadding = 8.dp
    val subTypesSpacing = 8.dp
    /**
     * A selected subscription section is 8.dp taller than a default one, 64.dp against 56.dp.
     */
    val subTypeSelectedSectionHeight = 64.dp
    val subTypeDefaultSectionHeight = 56.dp
    val discountSelectedTopPadding = 10.dp
    val discountDefaultTopPadding = 16.dp
    val cardCornerRadius = 16.dp
    val subTypeBorderWidth = 1.dp
    /**
     * A corner radius larger than half the badge's height is clamped, which makes the badge ends
     * fully round.
     */
    val discountCornerRadius = 100.dp
}
