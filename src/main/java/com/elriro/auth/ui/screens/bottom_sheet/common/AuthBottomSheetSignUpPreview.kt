package com.elriro.auth.ui.screens.bottom_sheet.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

/**
 * Preview of the sign-up sheet with every callback left as a no-op.
 */
@Suppress("FunctionName")
@Composable
@Preview
private fun AuthBottomSheetSignUpPreview() {
    AuthBottomSheetContent(
        state = AuthBottomSheetScreenUiState(),
        type = AuthBottomSheetDialogType.SignUp(),
        onFacebookClick = { },
        onGoogleClick = { },
        onEmailClick = { },
        onOtherOptionClick = { },
        onDismiss = { },
    )
}
