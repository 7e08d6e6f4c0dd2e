/*
 * Wraps a painter in a Material icon button with the given tint and passes taps to onClick.
 */
package com.elriro.uikit.compose.component.button

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

@Composable
fun CustomIconButton(
    modifier: Modifier = Modifier,
    icon: Painter,
    tint: Color,
    onClick: () -> Unit,
) {
    IconButton(modifier = modifier, onClick = onClick) {
        // The icon has no content description, so screen readers get no label from it.
        Icon(painter = icon, contentDescription = null, tint = tint)
    }
}
