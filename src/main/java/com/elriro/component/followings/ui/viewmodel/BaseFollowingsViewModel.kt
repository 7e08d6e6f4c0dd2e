package com.elriro.component.followings.ui.viewmodel

import androidx.lifecycle.ViewModel
import com.elriro.component.profile.author_lite.domain.AuthorLiteData
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

/** A list of authors (followers or followings) shown on one screen. */
data class FollowingsState(
    val followings: List<AuthorLiteData> = emptyList(),
    val isLoading: Boolean = true,
)

abstract class BaseFollowingsViewModel : ViewModel(), ContainerHost<FollowingsState, Unit> {

    override val container = container<FollowingsState, Unit>(FollowingsState())

    /** Puts the changed author in place of the listed one with the same id. */
    fun onFollowingChanged(authorLiteData: AuthorLiteData) = intent {
        reduce {
            state.copy(followings = state.followings.map { if (it.id == authorLiteData.id) authorLiteData else it })
        }
    }
}
