/*
 * Joins the parts into one centred white text, drawing the highlighted parts in gold.
 */
package com.elriro.component.paywall.ui.components.common

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import com.elriro.uikit.compose.theme.gold400
import com.elriro.uikit.compose.theme.white

/**
 * The parts of text in a row; the parts that highlightedText holds are golden.
 */
@Composable
fun TextWithGoldenHighlight(
    text: Array<String>,
    highlightedText: Array<String>,
    style: TextStyle,
) {
    Text(
        text = buildAnnotatedString {
            // Parts are appended with no separator, so any spaces must sit inside the parts. A
            // part turns golden only if it equals a highlightedText entry exactly: ["Get ",
            // "Premium", " now"] with ["Premium"] colours just the middle word.
            text.forEach { part ->
                if (part in highlightedText) withStyle(SpanStyle(color = gold400)) { append(part) } else append(part)
            }
        },
        color = white,
        style = style,
        textAlign = TextAlign.Center,
    )
}
