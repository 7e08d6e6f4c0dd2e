/*
 * Lays out benefitsGrid as rows of two vertical cards, evenly spaced in both directions.
 */
package com.elriro.component.paywall.ui.components.v2.benefits

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.elriro.component.paywall.ui.components.common.theme.PaywallDimens
import com.elriro.component.paywall.ui.models.benefitsGrid

/**
 * The benefits two to a row.
 */
@Composable
fun BenefitsGrid(modifier: Modifier = Modifier) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(PaywallDimens.subTypesSpacing)) {
        // chunked(2) turns the four benefits into two rows; an odd count would leave a last row
        // holding a single card.
        benefitsGrid.chunked(2).forEach { row ->
            Row(
                modifier = Modifier.height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.spacedBy(PaywallDimens.subTypesSpacing),
            ) {
                // weight(1f) splits each row evenly. IntrinsicSize.Min on the row, together with
                // fillMaxHeight on each card, makes both cards as tall as the taller one. A lone
                // card would take the full width.
                row.forEach { benefit ->
                    BenefitCardVertical(modifier = Modifier.weight(1f).fillMaxHeight(), benefit = benefit)
                }
            }
        }
    }
}
