/*
 * Fixed sizes shared by the profile screen's buttons and its avatar.
 */
package com.elriro.profile.ui.compose.theme

import androidx.compose.ui.unit.dp

object ProfileDimens {
    val profileButtonsHeight = 36.dp
    val profileButtonsCornerRadius = 8.dp
    val profileButtonsVerticalPadding = 6.dp
    val avatarSize = 96.dp
}
