/*
 * Wraps ReviewCardLambda1 in a full-width Material 3 Surface, so the sample card is drawn over the
 * theme's surface background colour.
 */
package com.elriro.component.paywall.ui.components.common.reviews

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal val ReviewCardLambda2: @Composable () -> Unit = {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        content = ReviewCardLambda1
    )
}
