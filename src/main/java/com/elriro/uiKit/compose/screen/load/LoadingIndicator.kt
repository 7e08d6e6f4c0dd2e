/*
 * Draws a circular progress spinner at the shared progress size and leaves its position to the
 * caller.
 */
package com.elriro.uikit.compose.screen.load

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.elriro.uikit.compose.theme.Dimens

/** The spinner alone, placed by its caller. */
@Composable
fun LoadingIndicator(modifier: Modifier = Modifier) {
    // Uses the same Dimens.progressSize as LoadingScreen, so both spinners match.
    CircularProgressIndicator(modifier = modifier.size(Dimens.progressSize))
}
