package com.elriro.component.feature.main.ui

import com.elriro.R

/** Groups of destinations that the main screen treats alike. */
enum class NavScreens(val screenIds: Collection<Int>) {
    /** Full-screen video destinations: the bottom menu turns dark over them. */
    BLACK_BOTTOM_MENU(listOf(R.id.homeFragment, R.id.liveFeedFragment)),
}
