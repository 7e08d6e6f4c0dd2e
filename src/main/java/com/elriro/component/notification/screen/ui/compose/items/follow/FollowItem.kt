/*
 * Draws one follow notification row with the author's avatar, a text block with name, message and
 * time, and a follow button. Taps on the avatar or the text call onItemClick, and only the button
 * calls onFollowClick. The button's state comes from author.following, so the caller must pass new
 * author data for it to change.
 */
package com.elriro.component.notification.screen.ui.compose.items.follow

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.elriro.component.notification.screen.ui.compose.items.Description
import com.elriro.component.profile.author_lite.domain.AuthorLiteData
import com.elriro.component.profile.avatar.compose.Avatar
import com.elriro.uikit.compose.component.button.FollowingButton
import com.elriro.uikit.compose.theme.VotTakTheme

@Composable
fun FollowItem(
    author: AuthorLiteData,
    message: String,
    time: String,
    onFollowClick: () -> Unit,
    onItemClick: () -> Unit
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Avatar(
            modifier = Modifier
                .clickable { onItemClick() }
                .clip(CircleShape)
                .size(50.dp),
            username = author.username,
            avatarUrl = author.avatar
        )
        // Weight 1f gives the text all width left after the 50 dp avatar and the button, which
        // keeps the button at the row's end.
        Description(
            modifier = Modifier
                .clickable { onItemClick() }
                .padding(start = 8.dp)
                .weight(weight = 1f),
            username = author.username,
            message = message,
            time = time
        )
        // The row aligns its children to the top, so this override centres only the button
        // vertically.
        FollowingButton(
            modifier = Modifier.align(alignment = Alignment.CenterVertically),
            following = author.following,
            onFollowClick = { onFollowClick() }
        )
    }
}

/**
 * The two Preview annotations render the item once in night mode and once in the default mode,
 * inside the app theme.
 */
@Composable
@Preview(uiMode = UI_MODE_NIGHT_YES)
@Preview
private fun FollowItemPreview() {
    VotTakTheme {
        FollowItem(
            AuthorLiteData.empty().copy(username = "TEST"),
            "@TEST mentioned you in a comment: ” ЧО? .”",
            "00:30",
            { },
            { }
        )
    }
}
