/*
 * Draws one benefit as a centred vertical card: an optional header, then a gold icon, the title
 * and the text, all from the resource ids in BenefitUiModel.
 */
package com.elriro.component.paywall.ui.components.v2.benefits

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.elriro.component.paywall.ui.R
import com.elriro.component.paywall.ui.components.common.theme.PaywallDimens
import com.elriro.component.paywall.ui.models.BenefitUiModel
import com.elriro.uikit.compose.theme.Dimens
import com.elriro.uikit.compose.theme.gold400
import com.elriro.uikit.compose.theme.purple900
import com.elriro.uikit.compose.theme.votTakTypography
import com.elriro.uikit.compose.theme.white

/**
 * A benefit with its icon above its title and text; showHeader adds the "included in Premium" line
 * on top.
 */
@Composable
fun BenefitCardVertical(modifier: Modifier = Modifier, benefit: BenefitUiModel, showHeader: Boolean = false) {
    // fillMaxWidth fills whatever width the parent gives; in BenefitsGrid that is an equal share
    // of a row set by weight.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(purple900, RoundedCornerShape(PaywallDimens.cardCornerRadius))
            .padding(Dimens.paddingDefault),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(Dimens.paddingExtraSmall),
    ) {
        // BenefitsGrid never passes showHeader, so the cards in the grid have no header.
        if (showHeader) {
            Text(text = stringResource(R.string.benefit_header), color = gold400, style = votTakTypography.labelMedium)
        }
        // This icon is 40.dp, larger than the 32.dp icon on the horizontal card.
        Icon(painter = painterResource(benefit.icon), contentDescription = null, tint = gold400, modifier = Modifier.size(40.dp))
        // TextAlign.Center keeps wrapped lines centred under the icon; horizontalAlignment only
        // centres each Text's box.
        Text(text = stringResource(benefit.title), color = white, style = votTakTypography.bodyLarge, textAlign = TextAlign.Center)
        Text(text = stringResource(benefit.text), color = white, style = votTakTypography.bodyMedium, textAlign = TextAlign.Center)
    }
}
