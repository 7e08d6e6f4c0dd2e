/*
 * Holds fixed sizes in dp and letter spacing in sp in one object, so that components share one
 * spacing scale.
 */
package com.elriro.uikit.compose.theme

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object Dimens {

    val buttonHeight = 40.dp
    val buttonElevation = 2.dp
    /**
     * This is larger than half of the 40dp buttonHeight, so Compose clamps the corners into full
     * pill-shaped ends.
     */
    val buttonCornerRadius = 100.dp
    val buttonBorderStroke = 1.dp

    val paddingXXXSmall = 2.dp
    val paddingXXSmall = 4.dp
    val paddingExtraSmall = 8.dp
    val paddingSmall = 12.dp
    val paddingDefault = 16.dp
    val paddingMedium = 24.dp
    val paddingLarge = 32.dp
    val paddingExtraLarge = 40.dp

    val shadowElevation = 3.dp

    val topAppBarHeightDefault = 48.dp
    val topAppBarPlaceholderSize = 48.dp

    val textFieldHeight = 56.dp
    val textFieldIndicatorLineThickness = 1.dp

    val wheelPickerDividerThickness = 2.dp
    val wheelPickerItemPadding = 10.dp

    val progressSize = 40.dp

    /**
     * These are fixed sp values that do not scale with font size; 0.54sp is 3% only of 18sp text.
     */
    val letterSpacing1Percent = 0.1.sp
    val letterSpacing3Percent = 0.54.sp
}
