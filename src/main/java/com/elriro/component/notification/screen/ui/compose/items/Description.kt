/*
 * Stacks three text lines in a column, the username bold and the time in the smaller body style;
 * the caller's modifier sizes and places it.
 */
package com.elriro.component.notification.screen.ui.compose.items

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight

/**
 * The author's name, the notification's text and its time, one under the other.
 */
@Composable
fun Description(
    modifier: Modifier = Modifier,
    username: String,
    message: String,
    time: String,
) {
    // Only the column takes the modifier, so a click or weight passed in covers all three lines.
    Column(modifier = modifier) {
        Text(text = username, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.bodyMedium)
        Text(text = message, style = MaterialTheme.typography.bodyMedium)
        Text(text = time, style = MaterialTheme.typography.bodySmall)
    }
}
