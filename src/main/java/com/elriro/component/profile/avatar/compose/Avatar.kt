/*
 * Shows a user's avatar by loading avatarUrl asynchronously with Coil, cropped to fill the given
 * modifier's bounds. A fallback drawable chosen from the username stands in while loading and on
 * failure, and the loaded image crossfades in.
 */
package com.elriro.component.profile.avatar.compose

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.request.error
import coil3.request.placeholder
import com.elriro.component.profile.avatar.ProfileAvatarDrawable

@Composable
fun Avatar(
    modifier: Modifier = Modifier,
    username: String,
    avatarUrl: String,
) {
    val context = LocalContext.current
    // The same drawable serves as both placeholder and error image, so a broken or empty URL still
    // shows a per-username avatar.
    val fallbackDrawable = ProfileAvatarDrawable.getAvatar(context, username)
    AsyncImage(
        model = ImageRequest.Builder(context)
            .data(avatarUrl)
            .placeholder(fallbackDrawable)
            .error(fallbackDrawable)
            .crossfade(true)
            .build(),
        contentDescription = null,
        modifier = modifier,
        contentScale = ContentScale.Crop,
    )
}

@Preview(showBackground = true)
@Composable
fun PreviewFollowingAvatar() {
    // The avatarUrl value is not a loadable address, so the fallback drawable is what appears.
    Avatar(
        modifier = Modifier.size(300.dp),
        username = "username",
        avatarUrl = "avatarUrl"
    )
}
