package com.elriro.auth.ui.screens.bottom_sheet.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

/**
 * Preview of the sign-in sheet with Google auth shown and every callback left as a no-op.
 */
@Suppress("FunctionName")
@Composable
@Preview
private fun AuthBottomSheetScreenLambda1() {
    AuthBottomSheetContent(
        state = AuthBottomSheetScreenUiState(
            showGoogleAuth = true,
        ),
        type = AuthBottomSheetDialogType.SignIn(),
        onLaunchFacebookAuth = { },
        onLaunchGoogleAuth = { },
        onClickSignInWithEmail = { },
        onClickSignUpByEmail = { },
        onClickBack = { },
    )
}
