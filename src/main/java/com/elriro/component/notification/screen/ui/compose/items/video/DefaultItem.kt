/*
 * Lays out one notification row: the author's avatar, then the description, then the video
 * thumbnail. The avatar and the description both call onItemClick, and only the thumbnail calls
 * onVideoClick, so the caller decides what each opens.
 */
package com.elriro.component.notification.screen.ui.compose.items.video

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.elriro.component.notification.screen.ui.compose.items.Description
import com.elriro.component.profile.author_lite.domain.AuthorLiteData
import com.elriro.component.profile.avatar.compose.Avatar

/**
 * A notification about a video (a like, a comment): avatar and text open the author, the video's
 * first frame opens the video.
 */
@Composable
fun DefaultItem(
    author: AuthorLiteData,
    text: String,
    createdAt: String,
    video: String,
    onItemClick: () -> Unit,
    onVideoClick: () -> Unit,
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Avatar(
            modifier = Modifier
                .clickable { onItemClick() }
                .clip(CircleShape)
                .size(50.dp),
            username = author.username,
            avatarUrl = author.avatar,
        )
        Description(
            modifier = Modifier
                .clickable { onItemClick() }
                .padding(start = 8.dp)
                .weight(weight = 1f),
            username = author.username,
            message = text,
            time = createdAt,
        )
        AsyncImage(
            model = video,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .clip(RoundedCornerShape(4.dp))
                .size(width = 40.dp, height = 56.dp)
                .clickable { onVideoClick() },
        )
    }
}
