/*
 * Shows a snackbar that stays visible, with an error text and one text-button action, pinned to
 * the bottom centre of a full-size box.
 */
package com.elriro.uikit.compose.screen.error

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.elriro.uikit.compose.theme.Dimens

/**
 * An error message at the bottom of the screen with one action.
 */
@Composable
fun ErrorScreenSnackBar(
    errorMessage: String,
    buttonMessage: String,
    onButtonClick: () -> Unit,
) {
    // The full-size box only places the snackbar. No SnackbarHostState drives it, so it stays
    // until the caller stops composing it.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        Snackbar(
            modifier = Modifier.padding(Dimens.paddingDefault),
            action = { TextButton(onClick = onButtonClick) { Text(text = buttonMessage) } },
        ) {
            Text(text = errorMessage)
        }
    }
}
