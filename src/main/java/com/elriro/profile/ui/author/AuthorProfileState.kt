package com.elriro.profile.ui.author

import com.elriro.component.profile.author.domain.model.AuthorProfileData

/** What the author screen shows; NONE until an author is asked for. */
data class AuthorProfileState(
    val loadState: LoadState = LoadState.NONE,
    val authorProfileData: AuthorProfileData? = null,
) {
    enum class LoadState {
        NONE,
        LOADING,
        SUCCESS,
        ERROR,
    }
}
