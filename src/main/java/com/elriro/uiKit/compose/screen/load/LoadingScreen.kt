/*
 * Fills the available space and centres a progress spinner of the shared progress size in it, for
 * use while a whole screen loads.
 */
package com.elriro.uikit.compose.screen.load

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.elriro.uikit.compose.theme.Dimens

@Composable
fun LoadingScreen() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // The size matches LoadingIndicator's.
        CircularProgressIndicator(modifier = Modifier.size(Dimens.progressSize))
    }
}
