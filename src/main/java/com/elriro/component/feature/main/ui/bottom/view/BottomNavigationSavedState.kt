/*
 * Carries the menu's selected position and theme through saved state, along with the view's own
 * superState.
 */
package com.elriro.component.feature.main.ui.bottom.view

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class BottomNavigationSavedState(
    val selectedPosition: Int,
    val theme: MenuItem.Theme,
    val superState: Parcelable?,
) : Parcelable
