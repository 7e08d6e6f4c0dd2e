/*
 * Opaque ARGB colors referenced by the app's color scheme.
 */
package com.vallaVo.compose

import androidx.compose.ui.graphics.Color

val LightPurple =
    Color(0xFFA973FF)

val LightPink =
    Color(0xFFFF92E3)

val LightGreen =
    Color(0xFFB9FF66)
