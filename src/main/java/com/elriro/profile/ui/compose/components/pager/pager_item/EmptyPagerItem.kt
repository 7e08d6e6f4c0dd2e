/*
 * Renders the placeholder for a pager tab that has nothing to list: a centred column with the
 * tab's 72 dp image above its empty-state text, both read from the resource ids that PagerData
 * carries.
 */
package com.elriro.profile.ui.compose.components.pager.pager_item

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.elriro.profile.ui.compose.components.pager.PagerData
import com.elriro.uikit.compose.theme.nonAccentText

/** A page without videos: its picture and its text. */
@Composable
fun EmptyPagerItem(
    modifier: Modifier = Modifier,
    pagerData: PagerData,
) {
    // The top and side insets are chained after the caller's modifier, and there is no bottom
    // inset, so the column starts 32 dp below its top edge.
    Column(
        modifier = modifier.padding(top = 32.dp, start = 24.dp, end = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        // With a null contentDescription, accessibility services skip the picture and read only
        // the text below it.
        Image(
            modifier = Modifier.size(72.dp),
            painter = painterResource(pagerData.image),
            contentDescription = null,
        )
        // Centring matters once the text wraps onto several lines inside the 24 dp side insets.
        Text(
            modifier = Modifier.padding(top = 12.dp),
            text = stringResource(pagerData.emptyTextRes),
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.nonAccentText,
            textAlign = TextAlign.Center,
        )
    }
}
