/*
 * Holds two composable lambdas in mutable fields. The first draws the notifications title text.
 * The second draws the full notification screen with a chat counter of three, no items and
 * callbacks that do nothing.
 */
package com.elriro.component.notification.screen.ui.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.elriro.component.notification.screen.ui.R
import com.elriro.messages.domain.models.chat.ChatsInfo
import com.elriro.uikit.compose.theme.votTakTypography

object ComposableSingletonsNotificationScreenContentKt {
	@JvmField
    internal var lambda1: @Composable (() -> Unit) =
		@Composable {
			Text(
				text = stringResource(R.string.notifications),
				style = votTakTypography.titleMedium,
			)
		}

    /**
     * Every callback here is an empty lambda, so taps in this rendering have no effect.
     */
    @JvmField
    internal var lambda2: @Composable (() -> Unit) =
		@Composable {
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
