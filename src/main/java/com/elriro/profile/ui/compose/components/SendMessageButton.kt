/*
 * Draws an outlined message button. Its height, corner radius and vertical padding come from
 * ProfileDimens, while its border width and side padding come from the shared Dimens. Only the
 * border colour depends on isFollowing: primary when followed, outline otherwise.
 */
package com.elriro.profile.ui.compose.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.elriro.profile.ui.R
import com.elriro.profile.ui.compose.theme.ProfileDimens
import com.elriro.uikit.compose.theme.Dimens

/** "Message": outlined beside the follow button; it takes the primary colour once the author is followed. */
@Composable
fun SendMessageButton(
    modifier: Modifier = Modifier,
    isFollowing: Boolean,
    onClick: () -> Unit,
) {
    // The button holds no state of its own. A tap goes straight to onClick, and the caller must
    // pass a new isFollowing value for the border to change.
    OutlinedButton(
        modifier = modifier.height(ProfileDimens.profileButtonsHeight),
        onClick = onClick,
        shape = RoundedCornerShape(ProfileDimens.profileButtonsCornerRadius),
        border = BorderStroke(
            Dimens.buttonBorderStroke,
            if (isFollowing) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outline,
        ),
        contentPadding = PaddingValues(
            horizontal = Dimens.paddingLarge,
            vertical = ProfileDimens.profileButtonsVerticalPadding,
        ),
    ) {
        Text(text = stringResource(R.string.profile_send_message), style = MaterialTheme.typography.bodySmall)
    }
}
