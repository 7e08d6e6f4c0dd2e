/*
 * Loads the current user's followers into the shared FollowingsState that BaseFollowingsViewModel
 * holds. That base class also patches single authors after a follow change. Nothing loads until
 * loadFollowers is called, and isLoading starts true.
 */
package com.elriro.component.followings.ui.viewmodel.followers

import com.elriro.component.followings.domain.list.FollowingListRepository
import com.elriro.component.followings.domain.list.params.FollowingListResult
import com.elriro.component.followings.ui.viewmodel.BaseFollowingsViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

@HiltViewModel
class FollowersViewModel @Inject constructor(
    private val followingListRepository: FollowingListRepository,
) : BaseFollowingsViewModel() {

    /** On an error the previous list stays; loading ends either way. */
    fun loadFollowers() = intent {
        // Success replaces the whole list: five authors returned while three are shown leaves
        // exactly those five, and it overwrites any author earlier patched through
        // onFollowingChanged.
        when (val result = followingListRepository.getFollowers()) {
            is FollowingListResult.Success -> reduce { state.copy(followings = result.authors, isLoading = false) }
            is FollowingListResult.Error -> reduce { state.copy(isLoading = false) }
        }
    }
}
