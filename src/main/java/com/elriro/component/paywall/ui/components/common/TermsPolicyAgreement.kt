/*
 * Builds the agreement sentence from string resources and turns the names of both documents inside
 * it into links, which LinkText opens through onUrlClick.
 */
package com.elriro.component.paywall.ui.components.common

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import com.elriro.component.paywall.ui.R
import com.elriro.uikit.compose.theme.votTakTypography
import com.elriro.uikit.compose.theme.white

/**
 * "By continuing you agree to the Terms of Use and the Privacy Policy", both names links.
 */
@Composable
fun TermsPolicyAgreement(
    modifier: Modifier = Modifier,
    onUrlClick: (String) -> Unit,
) {
    val terms = stringResource(R.string.terms_of_use)
    val privacy = stringResource(R.string.privacy_policy)
    val termsUrl = stringResource(R.string.url_terms_of_use)
    val privacyUrl = stringResource(R.string.url_privacy_policy)
    // The names are formatted into the sentence, so they appear verbatim in text and indexOf can
    // find them.
    val text = stringResource(R.string.paywall_terms_agreement, terms, privacy)
    val annotated = buildAnnotatedString {
        append(text)
        listOf(terms to termsUrl, privacy to privacyUrl).forEach { (name, url) ->
            val start = text.indexOf(name)
            if (start >= 0) {
                // The end index is exclusive: a name of length 12 at index 30 covers 30 until 42.
                addStringAnnotation(URL_TAG, url, start, start + name.length)
                addStyle(linkStyle, start, start + name.length)
            }
        }
    }
    LinkText(
        modifier = modifier.fillMaxWidth(),
        text = annotated,
        onUrlClick = onUrlClick,
        style = votTakTypography.bodyMedium.copy(color = white, textAlign = TextAlign.Center),
    )
}
