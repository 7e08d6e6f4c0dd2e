/*
 * Renders an author profile's follow control as one of two buttons, picked by the following state
 * the caller passes in. AuthorProfileFollowButton keeps no state of its own. It hands the same
 * click handler and modifier to ButtonFollowing or ButtonFollow, so the caller must update
 * isFollowing after onClick for the button to switch. Both variants take height, corner radius and
 * vertical padding from ProfileDimens, so switching keeps the same height and shape.
 */
package com.elriro.profile.ui.author.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.elriro.profile.ui.compose.theme.ProfileDimens
import com.elriro.uikit.compose.theme.Dimens
import com.elriro.uikit.compose.theme.VotTakTheme

@Composable
fun AuthorProfileFollowButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    isFollowing: Boolean
) {
    // A change in isFollowing swaps the whole button. Both branches get the same onClick, so the
    // handler alone decides whether a tap follows or unfollows.
    if (isFollowing) {
        ButtonFollowing(onClick, modifier)
    } else {
        ButtonFollow(onClick, modifier)
    }
}

@Composable
fun ButtonFollow(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Filled primary-colored button for the not-following state. It uses the large horizontal
    // padding, while the outlined variant uses the small one.
    Button(
        modifier = modifier
            .height(ProfileDimens.profileButtonsHeight),
        onClick = onClick,
        shape = RoundedCornerShape(ProfileDimens.profileButtonsCornerRadius),
        colors = ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.primary
        ),
        contentPadding = PaddingValues(
            horizontal = Dimens.paddingLarge,
            vertical = ProfileDimens.profileButtonsVerticalPadding
        )
    ) {
        Text(
            text = stringResource(id = com.elriro.profile.R.string.profile_follow_name),
            style = MaterialTheme.typography.bodySmall
        )
    }
}

@Composable
fun ButtonFollowing(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Outlined button for the following state. Its colors come from buttonColors with a surface
    // container and onSurface content, so a filled surface background sits inside the outline
    // border.
    OutlinedButton(
        modifier = modifier
            .height(ProfileDimens.profileButtonsHeight),
        onClick = onClick,
        shape = RoundedCornerShape(ProfileDimens.profileButtonsCornerRadius),
        border = BorderStroke(
            Dimens.buttonBorderStroke,
            MaterialTheme.colorScheme.outline
        ),
        colors = ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.surface,
            contentColor = MaterialTheme.colorScheme.onSurface
        ),
        contentPadding = PaddingValues(
            horizontal = Dimens.paddingSmall,
            vertical = ProfileDimens.profileButtonsVerticalPadding
        )
    ) {
        // Places the label and the check icon side by side, vertically centered and 4 dp apart.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Text(
                text = stringResource(id = com.elriro.profile.R.string.profile_following_name),
                style = MaterialTheme.typography.bodySmall
            )
            // The icon has a null contentDescription, so accessibility services announce only the
            // label text. Its tint uses the same outline color as the border.
            Icon(
                painter = painterResource(com.elriro.profile.R.drawable.ic_check_24px),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.outline
            )
        }
    }
}

@Preview(name = "ButtonFollow")
@Composable
fun PreviewButtonFollowed() {
    // Previews the following state inside VotTakTheme with a no-op click handler.
    VotTakTheme {
        AuthorProfileFollowButton(
            onClick = {}, isFollowing = true
        )
    }
}

@Preview(name = "ButtonFollowing")
@Composable
fun PreviewNotFollowed() {
    VotTakTheme {
        // Previews the not-following state, again with a no-op click handler.
        AuthorProfileFollowButton(
            onClick = {}, isFollowing = false
        )
    }
}
