/*
 * Fits text into its lines by shrinking it through layout callbacks. Each overflowing layout
 * lowers the stored style's font size, which triggers another composition, and a layout that fits
 * reports the final style.
 */
package com.elriro.uikit.compose.component.text

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

/**
 * Text that shrinks its font by a tenth at a time until it fits in maxLines, then reports the
 * style it ended with.
 */
@Composable
fun AutoResizedText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    color: Color = style.color,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    onTextSizeChange: (TextStyle) -> Unit = {},
) {
    // Keyed on style, so a new style from the caller starts again from its full size.
    var resizedStyle by remember(style) { mutableStateOf(style) }
    Text(
        text = text,
        modifier = modifier,
        color = color,
        style = resizedStyle,
        textAlign = textAlign,
        maxLines = maxLines,
        softWrap = maxLines > 1,
        onTextLayout = { result ->
            if (result.hasVisualOverflow && resizedStyle.fontSize.isSp) {
                // Each step multiplies the size by 0.9, so 20 sp becomes 18 sp, then 16.2 sp.
                // Sizes in em or unspecified units skip the loop and are reported as they are.
                resizedStyle = resizedStyle.copy(fontSize = resizedStyle.fontSize * 0.9f)
            } else {
                onTextSizeChange(resizedStyle)
            }
        },
    )
}
