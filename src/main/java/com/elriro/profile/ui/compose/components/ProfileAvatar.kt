/*
 * Draws a profile avatar clipped to a circle, with an optional edit badge at its lower right. The
 * isStream flag decides two things at once. It adds a 3 dp pink ring around the image, and it
 * makes a tap on the avatar run onStreamItemClick instead of onImageClick. The badge appears only
 * when onAvatarEditClick is non-null, so a caller hides it by passing null.
 */
package com.elriro.profile.ui.compose.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.elriro.component.profile.avatar.compose.Avatar
import com.elriro.profile.ui.R
import com.elriro.profile.ui.compose.theme.ProfileDimens
import com.elriro.uikit.compose.theme.Pink900
import com.elriro.uikit.compose.theme.white

/**
 * The round avatar. While the user streams it has a ring and opens the stream; the own profile
 * gets an edit badge.
 */
@Composable
fun ProfileAvatar(
    modifier: Modifier = Modifier,
    imageUrl: String,
    name: String,
    isStream: Boolean = false,
    onImageClick: () -> Unit = {},
    onAvatarEditClick: (() -> Unit)? = null,
    onStreamItemClick: () -> Unit = {},
) {
    Box(modifier = modifier) {
        // The modifier order matters here. clip comes before border and clickable, so the ring
        // follows the circle and the touch ripple stays inside it.
        Avatar(
            modifier = Modifier
                .size(ProfileDimens.avatarSize)
                .clip(CircleShape)
                .then(if (isStream) Modifier.border(BorderStroke(3.dp, Pink900), CircleShape) else Modifier)
                .clickable { if (isStream) onStreamItemClick() else onImageClick() },
            username = name,
            avatarUrl = imageUrl,
        )
        // The badge is drawn after the avatar in the Box, so it sits on top of it. Its size is 28
        // dp with 6 dp of inner padding, which leaves a 16 dp icon. Because the padding follows
        // clickable, the whole 28 dp circle takes the tap.
        if (onAvatarEditClick != null) {
            Icon(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .size(28.dp)
                    .clip(CircleShape)
                    .background(MaterialTheme.colorScheme.primary)
                    .clickable { onAvatarEditClick() }
                    .padding(6.dp),
                painter = painterResource(R.drawable.ic_profile_edit),
                contentDescription = null,
                tint = white,
            )
        }
    }
}
