/*
 * Shows reviews as a horizontally scrolling row of fixed-width cards.
 */
package com.elriro.component.paywall.ui.components.common.reviews

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elriro.component.paywall.ui.components.common.theme.PaywallDimens
import com.elriro.component.paywall.ui.models.Review

@Composable
fun ReviewsList(modifier: Modifier = Modifier, reviews: List<Review>) {
    // contentPadding insets the first and last cards from the row's edges, while the cards can
    // still scroll through that padding.
    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = PaywallDimens.paddingHorizontalDefault),
        horizontalArrangement = Arrangement.spacedBy(PaywallDimens.subTypesSpacing),
    ) {
        // Every card is 280.dp wide whatever its text, so a long review grows taller rather than
        // wider.
        items(reviews) { review ->
            ReviewCard(Modifier.width(280.dp), review)
        }
    }
}
