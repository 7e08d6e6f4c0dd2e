/*
 * Routes a fragment to the followers list or the following list by navigating the root fragment's
 * NavController to a fixed destination id; neither route passes any arguments.
 */
package com.elriro.component.navigation.following

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.elriro.R
import com.elriro.navigator.following.FollowingNavigator
import com.elriro.uiKit.common.rootFragment
import javax.inject.Inject

class FollowingNavigatorImpl @Inject constructor() : FollowingNavigator {

    override fun toFollowersScreen(fragment: Fragment) {
        fragment.rootFragment.findNavController().navigate(R.id.followersFragment)
    }

    override fun toFollowingScreen(fragment: Fragment) {
        fragment.rootFragment.findNavController().navigate(R.id.followingFragment)
    }
}
