/*
 * Copies the shared default scheme with new primary and secondary colors, and adds extensions
 * giving a gradient brush and a clickable-text color.
 */
package com.vallaVo.compose

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Brush
import com.elriro.uikit.compose.theme.defaultColorScheme

val mainColorScheme =
    defaultColorScheme.copy(
        primary = LightPurple,
        secondary = LightGreen
    )

val ColorScheme.buttonGradient
    get() = Brush.horizontalGradient(listOf(LightPurple, LightPurple))

val ColorScheme.clickableTextColor
    get() = LightPink
