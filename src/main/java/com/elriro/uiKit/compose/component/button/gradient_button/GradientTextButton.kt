/*
 * Builds a button from a Box with a clip, a gradient background and a clickable modifier, and
 * centres a purple title-style label in it.
 */
package com.elriro.uikit.compose.component.button.gradient_button

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.elriro.uikit.compose.theme.Dimens
import com.elriro.uikit.compose.theme.Gradients
import com.elriro.uikit.compose.theme.purple900
import com.elriro.uikit.compose.theme.votTakTypography

/**
 * A full-width rounded button on the golden gradient.
 */
@Composable
fun GradientTextButtonDefault(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
) {
    // One shape serves both the clip and the background, so their rounded corners agree.
    val shape = RoundedCornerShape(Dimens.buttonCornerRadius)
    // clip comes before clickable, so the press ripple is also cut to the rounded corners.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(Dimens.textFieldHeight)
            .clip(shape)
            .background(Gradients.golden, shape)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Text(text = text, color = purple900, style = votTakTypography.titleMedium)
    }
}
