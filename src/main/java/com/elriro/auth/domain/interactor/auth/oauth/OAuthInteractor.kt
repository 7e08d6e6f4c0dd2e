package com.elriro.auth.domain.interactor.auth.oauth

import com.elriro.auth.domain.models.oauth.OAuthSignUpData

/**
 * Holds what the OAuth sign-up screens collect until the account is created.
 */
interface OAuthInteractor {
    val signUpData: OAuthSignUpData

    fun updateSignUpData(data: OAuthSignUpData)
}
