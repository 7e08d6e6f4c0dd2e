/*
 * Shared base for the followings screens: on attach it routes the back press to back navigation
 * and fetches the author profile navigator from a Hilt entry point, which item clicks later use to
 * open an author's profile by username.
 */
package com.elriro.component.followings.ui.fragment

import android.content.Context
import androidx.fragment.app.Fragment
import com.elriro.component.profile.author_lite.domain.AuthorLiteData
import com.elriro.navigator.profile.AuthorProfileEntryPoint
import com.elriro.navigator.profile.AuthorProfileNavigator
import com.elriro.uiKit.common.listenBackPress
import com.elriro.uiKit.common.navigateBack
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors

@AndroidEntryPoint(Fragment::class)
abstract class BaseFollowingsFragment : Hilt_BaseFollowingsFragment() {

    /**
     * Set only in onAttach, so calling onItemClicked before the fragment is attached throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var authorProfileNavigator: AuthorProfileNavigator

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listenBackPress {
            navigateBack()
            false
        }
        authorProfileNavigator = EntryPointAccessors.fromFragment(
            this,
            AuthorProfileEntryPoint::class.java
        ).authorProfile
    }

    fun onItemClicked(authorLiteData: AuthorLiteData) {
        authorProfileNavigator.toAuthorIndependent(this, authorLiteData.username)
    }
}
