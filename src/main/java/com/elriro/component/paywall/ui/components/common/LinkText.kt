/*
 * Turns web addresses in plain text into tagged, styled spans, and renders annotated text so that
 * a tap on such a span hands its address to a callback. linkify and TermsPolicyAgreement both
 * write URL_TAG annotations styled with linkStyle, and LinkText reads them back by the same tag.
 */
package com.elriro.component.paywall.ui.components.common

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import com.elriro.uikit.compose.theme.votTakTypography
import com.elriro.uikit.compose.theme.white
import com.elriro.uikit.compose.theme.yellow300

internal const val URL_TAG = "url"

/**
 * Matches http or https followed by every character up to the next whitespace.
 */
private val urlRegex = "https?://\\S+".toRegex()

internal val linkStyle = SpanStyle(color = yellow300, textDecoration = TextDecoration.Underline)

/**
 * The text with each web address in it marked as a link.
 */
internal fun linkify(text: String): AnnotatedString = buildAnnotatedString {
    // start marks where the last match ended. For "see " + an address + " now", the first pass
    // appends "see " (0 until 4), then the address as a link, then moves start past it; " now" is
    // appended after the loop.
    var start = 0
    urlRegex.findAll(text).forEach { match ->
        append(text.substring(start, match.range.first))
        pushStringAnnotation(URL_TAG, match.value)
        pushStyle(linkStyle)
        append(match.value)
        // The two pops close the style and then the annotation, innermost first, so both span
        // exactly the address.
        pop()
        pop()
        // range.last is inclusive, hence the +1; with no matches at all, the final append copies
        // the whole text once.
        start = match.range.last + 1
    }
    append(text.substring(start))
}

/**
 * Text whose links (annotations tagged URL_TAG) open through onUrlClick.
 */
@Composable
internal fun LinkText(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    onUrlClick: (String) -> Unit,
    style: TextStyle = votTakTypography.bodyMedium.copy(color = white),
) {
    // Looks up only annotations that cover the tapped offset, so a tap on plain text finds none
    // and does nothing; if several match, the first wins.
    ClickableText(modifier = modifier, text = text, style = style) { offset ->
        text.getStringAnnotations(URL_TAG, offset, offset).firstOrNull()?.let { onUrlClick(it.item) }
    }
}
