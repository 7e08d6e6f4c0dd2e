/*
 * Draws LiveBadge and, 4 dp to its right, the viewer count as formatted by formatNumber, in white
 * 12 sp text.
 */
package com.elriro.component.streaming.ui.components.common.badge

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.elriro.collection_page.ui.LiveBadge
import com.elriro.uiKit.common.formatNumber

/** The "LIVE" mark with the number of viewers beside it. */
@Composable
fun LiveBadgeWithViewersCounter(viewersCount: Long) {
    // Vertical centring keeps the text level with the badge even though their heights differ.
    Row(verticalAlignment = Alignment.CenterVertically) {
        LiveBadge()
        Text(viewersCount.formatNumber(), color = Color.White, fontSize = 12.sp, modifier = Modifier.padding(start = 4.dp))
    }
}
