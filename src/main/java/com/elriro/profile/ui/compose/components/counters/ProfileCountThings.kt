/*
 * Lays out a row of counters, each a formatted number over its label, across the full width. A
 * counter becomes tappable only when its CounterData carries an onClick. Likes never does, while
 * Following and Follower do only if the caller supplies one.
 */
package com.elriro.profile.ui.compose.components.counters

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.elriro.uiKit.common.formatNumber
import com.elriro.uikit.compose.theme.nonAccentText

/** The counters side by side, in the order given. */
@Composable
fun ProfileCountThings(
    countThings: List<CounterData>,
    modifier: Modifier = Modifier,
) {
    // SpaceEvenly gives equal gaps before, between and after the counters. Two counters or three
    // stay centred as a group, and an empty list draws an empty row.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
    ) {
        countThings.forEach { counter ->
            val click = counter.onClick
            // onClick is read once into click, so the null check and the call use the same value.
            // clickable comes before padding, so the 8 dp and 4 dp padding counts as part of the
            // tap area.
            Column(
                modifier = (if (click != null) Modifier.clickable { click() } else Modifier)
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(text = counter.count.formatNumber(), style = MaterialTheme.typography.titleMedium)
                Text(
                    text = stringResource(counter.label),
                    style = MaterialTheme.typography.labelMedium,
                    color = MaterialTheme.colorScheme.nonAccentText,
                )
            }
        }
    }
}
