package com.elriro.auth.ui.screens.bottom_sheet.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

/**
 * Preview of the sign-in sheet with every callback left as a no-op.
 */
@Suppress("FunctionName")
@Composable
@Preview
private fun AuthBottomSheetSignInPreview() {
    AuthBottomSheetContent(
        state = AuthBottomSheetScreenUiState(),
        type = AuthBottomSheetDialogType.SignIn(),
        onFacebookClick = { },
        onGoogleClick = { },
        onEmailClick = { },
        onOtherOptionClick = { },
        onDismiss = { },
    )
}
