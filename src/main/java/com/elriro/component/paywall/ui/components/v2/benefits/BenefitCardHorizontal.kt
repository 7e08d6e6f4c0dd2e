/*
 * Draws one benefit as a rounded card: a gold icon on the left, and the title over the text on the
 * right. All three are resolved from the resource ids in BenefitUiModel.
 */
package com.elriro.component.paywall.ui.components.v2.benefits

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.elriro.component.paywall.ui.components.common.theme.PaywallDimens
import com.elriro.component.paywall.ui.models.BenefitUiModel
import com.elriro.uikit.compose.theme.Dimens
import com.elriro.uikit.compose.theme.gold400
import com.elriro.uikit.compose.theme.purple900
import com.elriro.uikit.compose.theme.votTakTypography
import com.elriro.uikit.compose.theme.white

@Composable
fun BenefitCardHorizontal(modifier: Modifier = Modifier, benefit: BenefitUiModel) {
    // Fills the width; because background precedes padding, the purple shape also spans the
    // padding.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(purple900, RoundedCornerShape(PaywallDimens.cardCornerRadius))
            .padding(Dimens.paddingDefault),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null contentDescription leaves the icon out of accessibility output, and the gold tint
        // replaces the drawable's own colours.
        Icon(painter = painterResource(benefit.icon), contentDescription = null, tint = gold400, modifier = Modifier.size(32.dp))
        Spacer(modifier = Modifier.width(Dimens.paddingSmall))
        // The text column takes the space left after the 32.dp icon and the spacer.
        Column {
            Text(text = stringResource(benefit.title), color = white, style = votTakTypography.bodyLarge)
            Text(text = stringResource(benefit.text), color = white, style = votTakTypography.bodyMedium)
        }
    }
}
