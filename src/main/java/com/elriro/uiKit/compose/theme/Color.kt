/*
 * Defines the app's colour palette as top-level Compose colours written as 0xAARRGGBB values,
 * which the theme's colour scheme and hint colours read by name.
 */
package com.elriro.uikit.compose.theme

import androidx.compose.ui.graphics.Color

val transparent = Color.Transparent
val white = Color(0xFFFFFFFF)
/**
 * Fully opaque light gray, the same value as Gray300, unlike the translucent White40 and White60.
 */
val White30 = Color(0xFFE0E0E0)
/**
 * Alpha 0x66 is 102 of 255, about 40% opaque white; 0x99 below gives about 60%.
 */
val White40 = Color(0x66FFFFFF)
val White60 = Color(0x99FFFFFF)
val Black = Color(0xFF090909)
val black700 = Color(0xFF1B1B1B)
/**
 * Alpha 0x26 (38 of 255) is about 15%, and 0x4D below is about 30%.
 */
val Black15 = Color(0x26000000)
val Black30 = Color(0x4D000000)
val Gray40 = Color(0x66777777)
val Gray200 = Color(0xFFF1F1F2)
val Gray300 = Color(0xFFE0E0E0)
val Gray400 = Color(0xFF7B7195)
val gray600 = Color(0xFF7A7A7A)
val Pink950 = Color(0xFFFF0032)
val Pink900 = Color(0xFFFE2C55)
val Orange = Color(0xFFFE782C)
val Gold800 = Color(0xFFF3A918)
val gold400 = Color(0xFFF6C84A)
val Gold300 = Color(0xFFF6D661)
val yellow300 = Color(0xFFF2CD46)
val Purple950 = Color(0xFF120B3A)
val Purple500 = Color(0xFF6330B2)
val Purple700 = Color(0xFF55299D)
val purple800 = Color(0xFF49248C)
val Purple750 = Color(0xFF522898)
val purple900 = Color(0xFF2E1863)
val purple400 = Color(0xFF9747FF)
val Purple600 = Color(0xFF612FAF)
