/*
 * Draws one review as a rounded dark card, with the author in bold above the review text.
 */
package com.elriro.component.paywall.ui.components.common.reviews

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import com.elriro.component.paywall.ui.components.common.theme.PaywallDimens
import com.elriro.component.paywall.ui.models.Review
import com.elriro.uikit.compose.theme.Dimens
import com.elriro.uikit.compose.theme.purple900
import com.elriro.uikit.compose.theme.votTakTypography
import com.elriro.uikit.compose.theme.white

@Composable
fun ReviewCard(modifier: Modifier, review: Review) {
    // The caller's modifier comes first, so a width set by ReviewsList fixes the card's size.
    // background precedes padding, so the colour fills the whole card and the padding insets only
    // the text.
    Column(
        modifier = modifier
            .background(purple900, RoundedCornerShape(PaywallDimens.cardCornerRadius))
            .padding(Dimens.paddingDefault),
    ) {
        Text(text = review.author, color = white, style = votTakTypography.bodyLarge.copy(fontWeight = FontWeight.Bold))
        // A small fixed gap separates the author from the text.
        Spacer(modifier = Modifier.height(Dimens.paddingExtraSmall))
        Text(text = review.text, color = white, style = votTakTypography.bodyMedium)
    }
}
