/*
 * Takes a fragment to the main screen, with optional arguments for it.
 */
package com.elriro.navigator.main

import android.os.Bundle
import androidx.fragment.app.Fragment

interface MainScreenNavigation {

    fun toMainScreen(fragment: Fragment, args: Bundle?)
}
