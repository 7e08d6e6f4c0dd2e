/*
 * Picks the paywall heading from the UI state and shows it centred across the full width.
 */
package com.elriro.component.paywall.ui.components.common.title

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.elriro.component.paywall.ui.R
import com.elriro.component.paywall.ui.main.viewmodel.PaywallScreenUiState
import com.elriro.uikit.compose.theme.votTakTypography
import com.elriro.uikit.compose.theme.white

/**
 * The paywall's header: premium users are told their subscription is active; a paywall opened
 * from an author's page names that author.
 */
@Composable
fun MainTitle(
    modifier: Modifier = Modifier,
    state: PaywallScreenUiState,
) {
    // The branches are checked in order, so a premium user gets the premium title even when
    // subscriberName is set. The author's name is formatted into its string only for a user
    // without premium.
    val title = when {
        state.isPremium() -> stringResource(R.string.paywall_title_premium)
        state.subscriberName != null -> stringResource(R.string.paywall_title_author, state.subscriberName)
        else -> stringResource(R.string.paywall_title)
    }
    Text(
        modifier = modifier.fillMaxWidth(),
        text = title,
        color = white,
        style = votTakTypography.titleMedium,
        textAlign = TextAlign.Center,
    )
}
