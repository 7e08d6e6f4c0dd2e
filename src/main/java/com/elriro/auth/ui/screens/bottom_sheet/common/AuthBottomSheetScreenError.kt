/*
 * Lists the errors the auth bottom sheet can report, each with a string resource ID, so the UI can
 * show any of them through errorTextResId alone.
 */
package com.elriro.auth.ui.screens.bottom_sheet.common

import androidx.annotation.StringRes
import com.elriro.auth.ui.R

sealed class AuthBottomSheetScreenError {

    abstract val errorTextResId: Int

    data class OAuthLauncherError(
        @StringRes override val errorTextResId: Int = R.string.error_try_another_auth_method
    ) : AuthBottomSheetScreenError()

    data class OAuthRequestError(
        @StringRes override val errorTextResId: Int = 0 // FIXME: what message
    ) : AuthBottomSheetScreenError()

    /**
     * Also carries a plain-text message next to the resource ID.
     */
    data class UserInfoRequestError(
        val message: String = "Unable to fetch user info",
        @StringRes override val errorTextResId: Int = 0 // FIXME: what message
    ) : AuthBottomSheetScreenError()
}
