/*
 * A full-width clickable row with the chats label and, when there are unread messages, a badge
 * with their count.
 */
package com.elriro.component.notification.screen.ui.compose.items

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Badge
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.elriro.component.notification.screen.ui.R

/**
 * The entry into the messenger, with the number of unread messages.
 */
@Composable
fun ChatsItem(
    unreadMessagesCount: Int,
    onChatsClick: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable { onChatsClick() },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = stringResource(R.string.notification_chats), modifier = Modifier.weight(1f))
        // Zero and negative counts show no badge; any positive count is printed as is, with no
        // cap.
        if (unreadMessagesCount > 0) {
            Badge { Text(text = unreadMessagesCount.toString()) }
        }
    }
}
