package com.elriro.component.feature.main.ui.bottom.view

import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.navOptions

/**
 * Opens a tab of the bottom menu: one copy of it on the stack, and each tab keeps its own back
 * stack while another one is shown.
 */
fun NavController.navigateBottomMenu(@IdRes id: Int) {
    navigate(id, null, navOptions {
        launchSingleTop = true
        restoreState = true
        popUpTo(graph.findStartDestination().id) { saveState = true }
    })
}
