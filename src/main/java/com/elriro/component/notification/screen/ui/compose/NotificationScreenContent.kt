/*
 * Lays out the notification screen as one column, with a centered top bar holding the title and a
 * back button above the notification list. The function keeps no state of its own. It takes chat
 * info, the item list and callbacks from its caller. All of these except the back handler go
 * unchanged to Notifications, so any change on screen must come from new arguments. A preview
 * draws it inside the app theme with sample data.
 */
package com.elriro.component.notification.screen.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.elriro.component.notification.screen.domain.params.list.NotificationItem
import com.elriro.component.notification.screen.ui.R
import com.elriro.messages.domain.models.chat.ChatsInfo
import com.elriro.uikit.compose.component.button.CustomIconButton
import com.elriro.uikit.compose.extensions.mirror
import com.elriro.uikit.compose.theme.VotTakTheme
import com.elriro.uikit.compose.theme.black700
import com.elriro.uikit.compose.theme.votTakTypography
import com.elriro.uikit.compose.theme.white

/**
 * The opt-in is needed because CenterAlignedTopAppBar is marked experimental in Material 3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun NotificationScreenContent(
	chatsInfo: ChatsInfo,
	items: List<NotificationItem>,
	onNavigationBackClick: () -> Unit,
	onItemVisible: (Int) -> Unit,
	onItemClick: (Int) -> Unit,
	onVideoClick: (Int) -> Unit,
    onFollowClick: (Int) -> Unit,
	onChatsClick: () -> Unit,
) {
	Column(
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start,
	) {
        // The back icon is passed through mirror(). The bar background is set to white instead of
        // the default container color from the theme.
        CenterAlignedTopAppBar(
            title = { Text(stringResource(R.string.notifications), style = votTakTypography.titleMedium) },
            modifier = Modifier.fillMaxWidth(),
            navigationIcon = {
                CustomIconButton(
                    icon = painterResource(id = R.drawable.ic_vottak_arrow_back),
                    tint = black700,
                    modifier = Modifier.mirror(),
                    onClick = onNavigationBackClick
                )
            },
            colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = white)
        )
		// The Int callbacks are handed over as they are; the meaning of the integer is decided
		// inside Notifications.
		Notifications(
			chatsInfo = chatsInfo,
			items = items,
			onItemVisible = onItemVisible,
			onItemClick = onItemClick,
			onVideoClick = onVideoClick,
            onFollowClick = onFollowClick,
			onChatsClick = onChatsClick,
		)
	}
}

@Preview
@Composable
private fun NotificationScreenContentPreview() {
	VotTakTheme {
        // Uses the same sample arguments as the second singleton lambda: three chats and an empty
        // item list.
        NotificationScreenContent(
			chatsInfo = ChatsInfo.HasChats(counter = 3),
			items = emptyList(),
			onNavigationBackClick = {},
			onItemVisible = {},
			onItemClick = {},
			onVideoClick = {},
            onFollowClick = {},
			onChatsClick = {},
		)
	}
}
