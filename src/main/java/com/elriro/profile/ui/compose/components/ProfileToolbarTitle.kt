/*
 * Lays out a username on one line. When hasPremium is true, a 20 dp premium icon follows it with a
 * 4 dp gap. A tap on that icon runs onPremiumIconClick, and the name itself takes no taps.
 */
package com.elriro.profile.ui.compose.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.elriro.profile.ui.R

/** The name in the toolbar, with the premium mark beside it for a premium user. */
@Composable
fun ProfileToolbarTitle(
    username: String,
    hasPremium: Boolean,
    onPremiumIconClick: () -> Unit = {},
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // One line only: a long name is cut with an ellipsis rather than wrapping and making the
        // toolbar taller.
        Text(
            text = username,
            style = MaterialTheme.typography.titleMedium,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        if (hasPremium) {
            // Color.Unspecified keeps the drawable's own colours instead of tinting it with the
            // content colour.
            Icon(
                modifier = Modifier
                    .padding(start = 4.dp)
                    .size(20.dp)
                    .clickable { onPremiumIconClick() },
                painter = painterResource(R.drawable.ic_profile_premium),
                contentDescription = null,
                tint = Color.Unspecified,
            )
        }
    }
}
