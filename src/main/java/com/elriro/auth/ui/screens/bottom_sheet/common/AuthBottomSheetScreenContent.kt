/*
 * Draws the body of an authentication bottom sheet. It has a title row with a close icon, an info
 * line, stacked sign-in option buttons, a loading slot and a bottom row offering the other option.
 * Every text comes from a string resource id on the AuthBottomSheetDialogType passed in, so one
 * layout serves both SignIn and SignUp, while two booleans pick which optional buttons appear. The
 * composable holds no state of its own: it reads only state.isLoading and forwards each tap to a
 * caller-supplied lambda.
 */
package com.elriro.auth.ui.screens.bottom_sheet.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.elriro.auth.ui.components.bottom_sheet.AuthOptionButton
import com.elriro.auth.ui.components.bottom_sheet.AuthOptionButtonType
import com.elriro.auth.ui.theme.AuthDimens
import com.elriro.uikit.compose.component.button.CustomIconButton
import com.elriro.uikit.compose.component.text.AutoResizedText
import com.elriro.uikit.compose.theme.Dimens
import com.elriro.uikit.compose.theme.VotTakTheme
import com.elriro.uikit.compose.theme.gray600
import com.elriro.uikit.compose.theme.votTakTypography
import com.vallaVo.compose.clickableTextColor

/**
 * Stateless content for the sheet, so the caller owns dismissal, loading and navigation.
 * showEmailButton's default is derived from type: a SignIn type yields true and any other type
 * yields false, so a SignUp sheet hides email unless the caller passes true. showFacebookButton is
 * false unless set, so by default only Google, plus email for SignIn, is offered.
 */
@Composable
fun AuthBottomSheetContent(
    modifier: Modifier = Modifier,
    state: AuthBottomSheetScreenUiState,
    type: AuthBottomSheetDialogType,
    showFacebookButton: Boolean = false,
    showEmailButton: Boolean = type is AuthBottomSheetDialogType.SignIn,
    onFacebookClick: () -> Unit,
    onGoogleClick: () -> Unit,
    onEmailClick: () -> Unit,
    onOtherOptionClick: () -> Unit,
    onDismiss: () -> Unit
) {
    // The caller's modifier goes on this outer Box, and the inner Column always fills the width,
    // whatever size that modifier gives.
    Box(modifier = modifier) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Title and close button share one Box, so the title stays centered across the full
            // width and the icon overlays the top end without pushing it aside.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Dimens.paddingXXSmall)
            ) {
                Text(
                    text = stringResource(type.titleResId),
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(top = AuthDimens.bottomSheetTitlePaddingTop),
                    style = votTakTypography.titleMedium.copy(letterSpacing = 0.54.sp)
                )
                // The close icon only calls onDismiss; hiding the sheet is left to the caller.
                CustomIconButton(
                    modifier = Modifier
                        .align(Alignment.TopEnd),
                    icon = painterResource(com.elriro.auth.ui.R.drawable.ic_close),
                    tint = gray600,
                    onClick = onDismiss
                )
            }

            Spacer(modifier = Modifier.height(Dimens.paddingDefault))
            Text(
                modifier = Modifier
                    .padding(horizontal = AuthDimens.paddingHorizontalDefault),
                text = stringResource(type.infoTextResId),
                color = gray600,
                textAlign = TextAlign.Center,
                style = votTakTypography.titleSmall.copy(fontWeight = FontWeight.Normal)
            )
            // The spacer sits inside the condition, so no gap is left when the Facebook button is
            // hidden; this gap uses paddingMedium while the other buttons use paddingDefault.
            if (showFacebookButton) {
                Spacer(modifier = Modifier.height(Dimens.paddingMedium))
                AuthOptionButton(
                    modifier = Modifier
                        .padding(horizontal = AuthDimens.paddingHorizontalDefault),
                    type = AuthOptionButtonType.Facebook(),
                    onClick = onFacebookClick
                )
            }
            // Google is the only option button drawn unconditionally.
            Spacer(modifier = Modifier.height(Dimens.paddingDefault))
            AuthOptionButton(
                modifier = Modifier
                    .padding(horizontal = AuthDimens.paddingHorizontalDefault),
                type = AuthOptionButtonType.Google(),
                onClick = onGoogleClick
            )
            // Shown by default when type is SignIn, or when a caller forces it, as the SignUp
            // preview does.
            if (showEmailButton) {
                Spacer(modifier = Modifier.height(Dimens.paddingDefault))
                AuthOptionButton(
                    modifier = Modifier
                        .padding(horizontal = AuthDimens.paddingHorizontalDefault),
                    type = AuthOptionButtonType.Email(),
                    onClick = onEmailClick
                )
            }

            // A fixed 50dp slot is reserved whether or not loading is shown, so the bottom row
            // does not jump when the 30dp spinner appears or disappears.
            Box(
                modifier = Modifier.height(50.dp)
            ) {
                if (state.isLoading) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(30.dp),
                        color = MaterialTheme.colorScheme.secondary
                    )
                }
            }

            // Modifier order matters here: height(60.dp) comes before padding(bottom = 34.dp), so
            // the padding is taken from inside the 60dp, leaving 26dp in which the two texts are
            // centered vertically.
            Row(
                modifier = Modifier
                    .padding(horizontal = AuthDimens.paddingHorizontalDefault)
                    .height(60.dp)
                    .fillMaxWidth()
                    .padding(bottom = 34.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // A non-clickable prompt, kept 12dp away from the clickable text that follows.
                Text(
                    modifier = Modifier
                        .padding(end = 12.dp),
                    text = stringResource(type.bottomTextResId),
                    color = gray600,
                    textAlign = TextAlign.Center,
                    style = votTakTypography.titleSmall.copy(
                        fontWeight = FontWeight.Normal,
                        letterSpacing = 0.1.sp
                    )
                )
                // Only this text, not the whole row, handles taps and calls onOtherOptionClick; it
                // is limited to a single line.
                AutoResizedText(
                    modifier = Modifier
                        .clickable { onOtherOptionClick() },
                    text = stringResource(type.bottomButtonTextResId),
                    style = votTakTypography.titleSmall.copy(
                        fontWeight = FontWeight.SemiBold,
                        letterSpacing = 0.25.sp
                    ),
                    color = MaterialTheme.colorScheme.clickableTextColor,
                    maxLines = 1
                )
            }
        }
    }
}

/**
 * Renders the default path: SignIn, not loading, Facebook hidden, email shown through the
 * type-derived default.
 */
@Preview
@Composable
private fun AuthBottomSheetDialogContentPreview() {
    VotTakTheme {
        AuthBottomSheetContent(
            state = AuthBottomSheetScreenUiState(false),
            onFacebookClick = {},
            onGoogleClick = {},
            onEmailClick = {},
            onDismiss = {},
            onOtherOptionClick = {},
            type = AuthBottomSheetDialogType.SignIn()
        )
    }
}

/**
 * Non-default path: SignUp with the email button forced on.
 */
@Preview
@Composable
private fun AuthBottomSheetDialogContentPreviewLocale() {
    VotTakTheme {
        // Without showEmailButton = true, a SignUp type would hide the email button, because the
        // default is true only for SignIn.
        AuthBottomSheetContent(

            state = AuthBottomSheetScreenUiState(false),
            onFacebookClick = {},
            onGoogleClick = {},
            onEmailClick = {},
            onDismiss = {},
            onOtherOptionClick = {},
            type = AuthBottomSheetDialogType.SignUp(),
            showEmailButton = true
        )
    }
}
