/*
 * Stacks the benefits of benefitsHorizontalList as full-width horizontal cards.
 */
package com.elriro.component.paywall.ui.components.v2.benefits

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.elriro.component.paywall.ui.components.common.theme.PaywallDimens
import com.elriro.component.paywall.ui.models.benefitsHorizontalList

@Composable
fun BenefitsList(modifier: Modifier = Modifier) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(PaywallDimens.subTypesSpacing)) {
        // Each card uses its default Modifier, and the spacing between cards comes from the
        // column.
        benefitsHorizontalList.forEach { benefit -> BenefitCardHorizontal(benefit = benefit) }
    }
}
