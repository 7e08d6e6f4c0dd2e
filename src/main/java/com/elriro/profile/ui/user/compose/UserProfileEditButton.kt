/*
 * Draws the outlined edit button of the own profile, using the shared profile button height and
 * corner radius, and passes taps straight to onUpdateBioClick.
 */
package com.elriro.profile.ui.user.compose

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

@Composable
internal fun UserProfileEditButton(
    modifier: Modifier = Modifier,
    onUpdateBioClick: () -> Unit,
) {
    // With the height fixed at 36 dp, the 6 dp vertical content padding leaves 24 dp for the small
    // body text; the horizontal padding comes from the shared Dimens.
    OutlinedButton(
        modifier = modifier.height(ProfileDimens.profileButtonsHeight),
        onClick = onUpdateBioClick,
        shape = RoundedCornerShape(ProfileDimens.profileButtonsCornerRadius),
        contentPadding = PaddingValues(horizontal = Dimens.paddingLarge, vertical = ProfileDimens.profileButtonsVerticalPadding),
    ) {
        Text(text = stringResource(R.string.user_profile_edit), style = MaterialTheme.typography.bodySmall)
    }
}
