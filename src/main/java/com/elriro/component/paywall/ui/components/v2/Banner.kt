/*
 * Shows a single promotional line on a golden gradient card.
 */
package com.elriro.component.paywall.ui.components.v2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.elriro.component.paywall.ui.R
import com.elriro.component.paywall.ui.components.common.theme.PaywallDimens
import com.elriro.uikit.compose.theme.Dimens
import com.elriro.uikit.compose.theme.Gradients
import com.elriro.uikit.compose.theme.purple900
import com.elriro.uikit.compose.theme.votTakTypography

@Composable
fun Banner(modifier: Modifier = Modifier) {
    // Dark purple text stands on the golden fill. background precedes padding, so the gradient
    // also covers the padded area.
    Text(
        modifier = modifier
            .fillMaxWidth()
            .background(Gradients.golden, RoundedCornerShape(PaywallDimens.cardCornerRadius))
            .padding(Dimens.paddingDefault),
        text = stringResource(R.string.paywall_banner),
        color = purple900,
        style = votTakTypography.titleMedium,
        textAlign = TextAlign.Center,
    )
}
