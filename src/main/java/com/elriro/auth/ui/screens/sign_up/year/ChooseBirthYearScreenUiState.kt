/*
 * Holds the year shown by the birth-year picker, starting at 2000 until another is picked.
 */
package com.elriro.auth.ui.screens.sign_up.year

data class ChooseBirthYearScreenUiState(
    val year: Int = 2000
)
