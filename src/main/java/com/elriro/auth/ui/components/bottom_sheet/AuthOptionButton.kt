/*
 * Renders one sign-in provider choice as a full-width outlined button whose logo and label come
 * from an AuthOptionButtonType. Each subclass carries default drawable and string resource ids, so
 * a caller usually passes an instance such as AuthOptionButtonType.Google(), and AuthOptionButton
 * resolves both ids while composing. The icon is pinned to the start edge and the label is centred
 * across the whole button, each placed on its own.
 */
package com.elriro.auth.ui.components.bottom_sheet

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.elriro.auth.ui.R
import com.elriro.uikit.compose.theme.Dimens
import com.elriro.uikit.compose.theme.Gray300
import com.elriro.uikit.compose.theme.votTakTypography

/**
 * One way to sign in or up: the provider's mark and its label.
 */
sealed class AuthOptionButtonType {
    /**
     * Drawable resource id that AuthOptionButton hands to painterResource; each subclass defaults
     * it to its provider's mark.
     */
    abstract val iconResId: Int
    abstract val textResId: Int

    /**
     * Data classes rather than objects, so a caller can override either id; two instances with the
     * same ids compare equal.
     */
    data class Facebook(
        @DrawableRes override val iconResId: Int = R.drawable.ic_auth_facebook,
        @StringRes override val textResId: Int = R.string.auth_option_facebook
    ) : AuthOptionButtonType()

    data class Google(
        @DrawableRes override val iconResId: Int = R.drawable.ic_auth_google,
        @StringRes override val textResId: Int = R.string.auth_option_google
    ) : AuthOptionButtonType()

    data class Email(
        @DrawableRes override val iconResId: Int = R.drawable.ic_auth_email,
        @StringRes override val textResId: Int = R.string.auth_option_email
    ) : AuthOptionButtonType()
}

@Composable
fun AuthOptionButton(
    modifier: Modifier = Modifier,
    type: AuthOptionButtonType,
    onClick: () -> Unit
) {
    // Height is fixed at 48 dp and the width fills the parent; both are applied after the caller's
    // modifier.
    OutlinedButton(
        modifier = modifier
            .fillMaxWidth()
            .height(48.dp),
        border = BorderStroke(Dimens.buttonBorderStroke, Gray300),
        onClick = onClick
    ) {
        // A Box rather than a Row centres the text on the full button width while the icon sits
        // over its start edge.
        Box(modifier = Modifier.fillMaxWidth()) {
            // The content description is null because the label beside the icon already names the
            // option. Color.Unspecified keeps the logo's own colours instead of tinting it with
            // the button's content colour.
            Icon(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .size(24.dp),
                painter = painterResource(type.iconResId),
                contentDescription = null,
                tint = Color.Unspecified
            )
            // The 32 dp side padding keeps a long label from running under the 24 dp icon at the
            // start.
            Text(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(horizontal = 32.dp),
                text = stringResource(type.textResId),
                color = MaterialTheme.colorScheme.onSurface,
                style = votTakTypography.titleSmall
            )
        }
    }
}
