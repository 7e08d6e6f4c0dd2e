/*
 * Renders an active subscription as one block of tappable text: a status line, a date line, a
 * manage prompt and a highlighted store link. All spans share one white style, and only the link
 * carries PLAY_STORE_TAG, which the click handler looks up by tap offset to call onPlayStoreClick.
 */
package com.elriro.component.paywall.ui.components.common.premium

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp

import com.elriro.component.paywall.domain.status.PremiumStatus
import com.elriro.component.paywall.ui.R
import com.elriro.uikit.compose.component.resource.appendStringWithAnnotation
import com.elriro.uikit.compose.theme.white
import com.elriro.uikit.compose.theme.yellow300
import com.elriro.uikit.compose.theme.votTakTypography

/**
 * The annotation written by appendStringWithAnnotation and the lookup in the click handler must
 * use this same tag, or taps on the link do nothing.
 */
const val PLAY_STORE_TAG: String = "playStoreTag"

@Composable
fun PremiumInfoContent(
    modifier: Modifier,
    subscription: PremiumStatus.Subscription,
    onPlayStoreClick: () -> Unit,
) {
    val typography = votTakTypography.bodyMedium
    // Size, weight and family come from bodyMedium, but letter spacing is fixed; the link span
    // copies this style and changes only its colour.
    val spanStyle = SpanStyle(
        color = white,
        fontSize = typography.fontSize,
        fontWeight = typography.fontWeight,
        fontFamily = typography.fontFamily,
        letterSpacing = 0.42.sp
    )
    // The parts are appended in this order: status line, newline, date line ending in a newline,
    // then the manage prompt and a space, so the link sits on the same line as the prompt.
    val text = buildAnnotatedString {
        withStyle(spanStyle) {
            append(text = stringResource(id = R.string.premium_info_active))
        }
        append(text = "\n")
        withStyle(spanStyle) {
            // A cancelled subscription shows an expiration date and any other shows an extension
            // date; both strings take subscription.date as their format argument.
            val dateStringId = if (subscription.isCancelled)
                R.string.premium_info_expiration_date
            else
                R.string.premium_info_extension_date

            append(text = stringResource(id = dateStringId, subscription.date))
            append(text = "\n")
        }
        withStyle(spanStyle) {
            append(text = stringResource(id = R.string.premium_info_manage))
            append(text = " ")
        }
        // The link span is yellow300 and gets the annotation value "PlayStore", but the click
        // handler checks only the tag, not this value.
        appendStringWithAnnotation(
            stringResource(id = R.string.premium_info_play_store),
            PLAY_STORE_TAG,
            "PlayStore",
            spanStyle.copy(color = yellow300)
        )
    }

    // Invokes the Play Store callback when the tapped offset falls inside the tagged span
    val onTextClick: (Int) -> Unit = remember(text, onPlayStoreClick) {
        { offset ->
            text.getStringAnnotations(offset, offset).forEach { annotation ->
                if (annotation.tag == PLAY_STORE_TAG) onPlayStoreClick()
            }
        }
    }
    // ClickableText passes the character offset of each tap to onTextClick, so taps outside the
    // tagged span are ignored.
    ClickableText(
        modifier = modifier,
        text = text,
        onClick = onTextClick
    )
}
