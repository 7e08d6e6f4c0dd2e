/*
 * Holds dp spacing shared by the auth screens: a top padding for bottom-sheet titles and a default
 * horizontal padding.
 */
package com.elriro.auth.ui.theme

import androidx.compose.ui.unit.dp

object AuthDimens {
    val bottomSheetTitlePaddingTop = 24.dp
    val paddingHorizontalDefault = 24.dp
}
