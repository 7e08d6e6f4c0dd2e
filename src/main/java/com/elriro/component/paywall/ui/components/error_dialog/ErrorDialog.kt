/*
 * Renders the purchase-error card: a title and a message, then three text buttons that each hand
 * one choice back to the caller.
 */
package com.elriro.component.paywall.ui.components.error_dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.elriro.component.paywall.ui.R
import com.elriro.component.paywall.ui.components.common.theme.PaywallDimens
import com.elriro.uikit.compose.theme.Dimens
import com.elriro.uikit.compose.theme.purple900
import com.elriro.uikit.compose.theme.votTakTypography
import com.elriro.uikit.compose.theme.white
import com.elriro.uikit.compose.theme.yellow300

/**
 * Tells that the purchase could not be confirmed; offers to try again, to write to us, or to
 * cancel.
 */
@Composable
fun ErrorDialog(
    onFeedbackClick: () -> Unit,
    onCancelClick: () -> Unit,
    onTryAgainClick: () -> Unit,
) {
    // Draws only a card filling the width; any window, scrim or dismissal comes from wherever it
    // is placed.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(purple900, RoundedCornerShape(PaywallDimens.cardCornerRadius))
            .padding(Dimens.paddingDefault),
        verticalArrangement = Arrangement.spacedBy(Dimens.paddingExtraSmall),
    ) {
        // The title and message come from fixed string resources, so they read the same whatever
        // caused the failure.
        Text(text = stringResource(R.string.purchase_error_title), color = white, style = votTakTypography.titleMedium)
        Text(text = stringResource(R.string.purchase_error_text), color = white, style = votTakTypography.bodyMedium)
        // The buttons sit at the end of the row in the order feedback, cancel, try again, with try
        // again rightmost.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            // No button closes anything by itself; each one only calls its callback.
            TextButton(onClick = onFeedbackClick) {
                Text(text = stringResource(R.string.purchase_error_feedback), color = yellow300, textAlign = TextAlign.Center)
            }
            TextButton(onClick = onCancelClick) {
                Text(text = stringResource(R.string.button_cancel), color = yellow300)
            }
            TextButton(onClick = onTryAgainClick) {
                Text(text = stringResource(R.string.purchase_error_try_again), color = yellow300)
            }
        }
    }
}
