/*
 * Shows a three-row wheel of years from 1900 through the current year and reports each newly
 * centered year through onYearSelected. A starting year outside that range leaves the wheel at the
 * top with nothing highlighted.
 */
package com.elriro.auth.ui.components.sign_up

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.elriro.auth.ui.utils.getCurrentYear
import com.elriro.uikit.compose.theme.VotTakTheme

@Composable
fun YearWheelPicker(
    modifier: Modifier = Modifier,
    initialYear: Int,
    onYearSelected: (Int) -> Unit
) {
    val currentYear = getCurrentYear()
    val years = (1900..currentYear).toList()

    // The callback wrapper is remembered per onYearSelected, so it keeps one identity across
    // recompositions until that callback changes.
    WheelPicker(
        modifier = modifier,
        items = years,
        itemHeight = 50.dp,
        initialItem = initialYear,
        visibleItemsCount = 3,
        onItemSelected = remember(onYearSelected) { { year: Int -> onYearSelected(year) } }
    )
}

@PreviewLightDark
@Composable
private fun YearWheelPickerPreview() {
    VotTakTheme {
        Surface {
            YearWheelPicker(initialYear = 2000, onYearSelected = {})
        }
    }
}
