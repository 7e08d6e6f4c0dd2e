/*
 * Renders the FAQ section: a title, then for each entry a tappable question, its answer below it
 * when expanded, and a divider. Each entry keeps its own expanded flag, and rememberSaveable lets
 * that flag survive configuration changes. Answers are passed through linkify so that addresses in
 * them open through onUrlClick.
 */
package com.elriro.component.paywall.ui.components.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.elriro.component.paywall.ui.R
import com.elriro.uikit.compose.theme.Dimens
import com.elriro.uikit.compose.theme.purple400
import com.elriro.uikit.compose.theme.votTakTypography
import com.elriro.uikit.compose.theme.white

/**
 * Each entry of faqQuestions is a question, a line break and its answer. A tap on a question shows
 * or hides its answer; links in an answer open through onUrlClick.
 */
@Composable
fun Faq(
    modifier: Modifier = Modifier,
    onUrlClick: (String) -> Unit,
    faqQuestions: Array<String>,
) {
    Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(Dimens.paddingSmall)) {
        Text(
            text = stringResource(R.string.faq_title),
            color = white,
            style = votTakTypography.titleMedium,
        )
        faqQuestions.forEach { entry ->
            val question = entry.substringBefore('\n')
            // Only the first line break splits an entry, and later breaks stay in the answer. With
            // no break, substringBefore gives the whole entry as the question and this default
            // gives an empty answer. For example, "Price?" + break + "It varies" yields the
            // question "Price?" and the answer "It varies".
            val answer = entry.substringAfter('\n', "")
            // Keyed on the entry text, so if a different text lands at this position its state
            // restarts collapsed; every entry starts collapsed.
            var expanded by rememberSaveable(entry) { mutableStateOf(false) }
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { expanded = !expanded },
                text = question,
                color = white,
                style = votTakTypography.bodyLarge.copy(fontWeight = FontWeight.Bold),
            )
            // Collapsed answers are not composed at all, and an expanded answer is linkified again
            // on each recomposition.
            if (expanded) LinkText(text = linkify(answer), onUrlClick = onUrlClick)
            HorizontalDivider(color = purple400)
        }
    }
}
