/*
 * Holds the bottom sheet's loading flag, chosen auth option, user ID and token.
 */
package com.elriro.auth.ui.screens.bottom_sheet.common

import com.elriro.auth.domain.interactor.auth.AuthOption

data class AuthBottomSheetScreenUiState(
    val isLoading: Boolean = false,
    val authOption: AuthOption = AuthOption.IN_APP,
    val userId: String = "",
    val token: String = ""
)
