/*
 * Shows a profile description as centred text, and turns web addresses into underlined links when
 * clickable is true. The text is built piece by piece. Plain stretches between matches are
 * appended as they are, and each match is appended as a link whose tap passes the matched text to
 * onLinkClick.
 */
package com.elriro.profile.ui.compose.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp

private val linkPattern = Regex("""(https?://|www\.)\S+""")

/**
 * The profile's description. When [clickable], the web links in it open through [onLinkClick];
 * a tap elsewhere on it calls [onUpdateBioClick].
 */
@Composable
fun ProfileDescription(
    modifier: Modifier = Modifier,
    description: String,
    clickable: Boolean,
    onLinkClick: (String) -> Unit,
    onUpdateBioClick: () -> Unit = {},
) {
    val text = buildAnnotatedString {
        var last = 0
        if (clickable) {
            linkPattern.findAll(description).forEach { match ->
                append(description.substring(last, match.range.first))
                withLink(
                    LinkAnnotation.Clickable(
                        tag = match.value,
                        styles = TextLinkStyles(SpanStyle(textDecoration = TextDecoration.Underline)),
                    ) { onLinkClick(match.value) }
                ) { append(match.value) }
                last = match.range.last + 1
            }
        }
        // Appends the tail after the last link. When clickable is false or nothing matched, last
        // is still 0, so the whole description is appended here.
        append(description.substring(last))
    }
    Text(
        modifier = modifier
            .padding(horizontal = 24.dp, vertical = 8.dp)
            .clickable { onUpdateBioClick() },
        text = text,
        style = MaterialTheme.typography.bodyMedium,
        textAlign = TextAlign.Center,
    )
}
