/*
 * Compose row for one author in a follower or following list: a round avatar, the username above
 * the display name, and a follow button at the end. The avatar and the text column both call
 * onItemClick, while the button calls onFollowClick and reflects the author's following flag. The
 * Row itself has no click handler, so taps outside those three parts do nothing.
 */
package com.elriro.component.followings.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.elriro.component.profile.author_lite.domain.AuthorLiteData
import com.elriro.component.profile.avatar.compose.Avatar
import com.elriro.uikit.compose.component.button.FollowingButton
import com.elriro.uikit.compose.theme.nonAccentText

/** One author: avatar, username and name open the author; the button follows or unfollows. */
@Composable
fun FollowingItem(
    data: AuthorLiteData,
    onItemClick: () -> Unit,
    onFollowClick: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // clip comes before clickable, so the ripple is drawn inside the 48dp circle rather than
        // its square bounds.
        Avatar(
            modifier = Modifier
                .clip(CircleShape)
                .size(48.dp)
                .clickable { onItemClick() },
            username = data.username,
            avatarUrl = data.avatar,
        )
        // weight(1f) gives the text all the width the avatar and button leave. Because padding
        // comes before clickable, the 12dp gap after the avatar does not respond to taps.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 12.dp)
                .clickable { onItemClick() },
        ) {
            Text(text = data.username, style = MaterialTheme.typography.titleSmall)
            Text(
                text = data.name,
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.nonAccentText,
            )
        }
        // The button state is taken from data.following alone, so it changes only when the caller
        // passes a new AuthorLiteData.
        FollowingButton(following = data.following, onFollowClick = onFollowClick)
    }
}
