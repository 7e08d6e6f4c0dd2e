/*
 * Picks the bottom menu style for a navigation destination: ids listed in
 * NavScreens.BLACK_BOTTOM_MENU get the dark item theme on a black background, and every other id
 * gets the light theme on white.
 */
package com.elriro.component.feature.main.ui.bottom

import androidx.core.content.ContextCompat
import com.elriro.R
import com.elriro.component.feature.main.ui.NavScreens
import com.elriro.component.feature.main.ui.bottom.view.BottomNavigationView

fun BottomNavigationView.changeBottomMenuColor(destination: Int) {
    if (NavScreens.BLACK_BOTTOM_MENU.screenIds.contains(destination)) {
        makeDark()
        setBackgroundColor(ContextCompat.getColor(context, R.color.black))
    } else {
        makeLight()
        setBackgroundColor(ContextCompat.getColor(context, R.color.white))
    }
}
