/*
 * Renders a titled column of trial steps, each passed through linkify so that addresses in it
 * become tappable links.
 */
package com.elriro.component.paywall.ui.components.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.elriro.component.paywall.ui.R
import com.elriro.uikit.compose.theme.Dimens
import com.elriro.uikit.compose.theme.votTakTypography
import com.elriro.uikit.compose.theme.white

/**
 * How the free trial works, one step per entry of trialInfo; links in a step open through
 * onUrlClick.
 */
@Composable
fun TrialInfo(
    modifier: Modifier = Modifier,
    trialInfo: Array<String>,
    onUrlClick: (String) -> Unit,
) {
    // The column fills the width and puts a small fixed gap between the title and each step.
    Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(Dimens.paddingExtraSmall)) {
        Text(text = stringResource(R.string.trial_info_title), color = white, style = votTakTypography.titleMedium)
        // With an empty trialInfo only the title shows; each step is linkified again on every
        // recomposition.
        trialInfo.forEach { step ->
            LinkText(text = linkify(step), onUrlClick = onUrlClick)
        }
    }
}
