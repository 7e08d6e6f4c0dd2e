/*
 * Opens the followers list or the following list from a fragment.
 */
package com.elriro.navigator.following

import androidx.fragment.app.Fragment

interface FollowingNavigator {
    fun toFollowersScreen(fragment: Fragment)

    fun toFollowingScreen(fragment: Fragment)
}
