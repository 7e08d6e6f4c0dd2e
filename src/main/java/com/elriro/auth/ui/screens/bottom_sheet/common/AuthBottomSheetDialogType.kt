package com.elriro.auth.ui.screens.bottom_sheet.common

import androidx.annotation.StringRes
import com.elriro.auth.ui.R

/**
 * The `AuthBottomSheetDialogType` sealed class represents different types of dialogs
 * used in the auth bottom sheet of the app.
 * Each type of dialog has its own set of properties, such as a title,
 * info text, bottom text, and bottom button text.
 * These properties are used to customize the appearance and content of the dialog.
 */
sealed class AuthBottomSheetDialogType {

    /**
     * Every subtype supplies string resource IDs. The defaults let SignUp() and SignIn() be
     * created with no arguments, and as data classes two instances with the same IDs compare
     * equal. The bottom text and button of each type point to the other flow, so the dialog can
     * switch between sign-up and log-in.
     */
    abstract val titleResId: Int
    abstract val infoTextResId: Int
    abstract val bottomTextResId: Int
    abstract val bottomButtonTextResId: Int

    /**
     * Represents the sign-up dialog type.
     * - `titleResId`: The ID of the string resource for the title.
     * - `infoTextResId`: The ID of the string resource for the info text.
     * - `bottomTextResId`: The ID of the string resource for the bottom text.
     * - `bottomButtonTextResId`: The ID of the string resource for the bottom button text.
     */
    data class SignUp(
        @StringRes override val titleResId: Int = R.string.sign_up_title,
        @StringRes override val infoTextResId: Int = R.string.sign_up_info,
        @StringRes override val bottomTextResId: Int = R.string.already_have_an_account,
        @StringRes override val bottomButtonTextResId: Int = R.string.log_in
    ) : AuthBottomSheetDialogType()

    /**
     * Represents the sign-in dialog type.
     * - `titleResId`: The ID of the string resource for the title.
     * - `infoTextResId`: The ID of the string resource for the info text.
     * - `bottomTextResId`: The ID of the string resource for the bottom text.
     * - `bottomButtonTextResId`: The ID of the string resource for the bottom button text.
     */
    data class SignIn(
        @StringRes override val titleResId: Int = R.string.log_in_title,
        @StringRes override val infoTextResId: Int = R.string.log_in_info,
        @StringRes override val bottomTextResId: Int = R.string.still_dont_have_an_account,
        @StringRes override val bottomButtonTextResId: Int = R.string.sign_up
    ) : AuthBottomSheetDialogType()
}
