/*
 * Draws a follow toggle whose colours and label both follow the caller's following flag. The
 * button holds no state of its own, so a tap only calls onFollowClick, and the look changes once
 * the caller passes the new flag.
 */
package com.elriro.uikit.compose.component.button

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.elriro.R
import com.elriro.uikit.compose.theme.Dimens

/** A small pill: "Follow" filled with the primary colour, "Following" on the surface colour. */
@Composable
fun FollowingButton(
    modifier: Modifier = Modifier,
    following: Boolean,
    onFollowClick: () -> Unit,
) {
    Button(
        modifier = modifier.height(Dimens.buttonHeight),
        onClick = onFollowClick,
        shape = RoundedCornerShape(Dimens.buttonCornerRadius),
        colors = if (following) {
            // The following state uses the surface-variant colour pair so it reads as secondary
            // beside the filled default.
            ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.surfaceVariant,
                contentColor = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        } else {
            ButtonDefaults.buttonColors()
        },
    ) {
        // The label switches between button_following and button_follow on the same flag that
        // picks the colours.
        Text(
            text = stringResource(if (following) R.string.button_following else R.string.button_follow),
            style = MaterialTheme.typography.labelMedium,
        )
    }
}
