/*
 * Compose badge showing the localized live label as small white text on a red pill with 4 dp
 * corners.
 */
package com.elriro.collection_page.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.elriro.collection_page.R

/** The red "LIVE" mark of a live collection or stream. */
@Composable
fun LiveBadge() {
    // background comes before padding in the chain, so the red fill also covers the 6 by 2 dp
    // inset around the text.
    Text(
        text = stringResource(R.string.live_badge),
        color = Color.White,
        fontSize = 12.sp,
        modifier = Modifier
            .background(Color.Red, RoundedCornerShape(4.dp))
            .padding(horizontal = 6.dp, vertical = 2.dp)
    )
}
