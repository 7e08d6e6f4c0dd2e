/*
 * A single volatile OAuth sign-up record. AuthInteractorImpl writes the token and user id into it,
 * the screens add the rest, and tryAuthorize() reads it all.
 */
package com.elriro.auth.domain.interactor.auth.oauth

import com.elriro.auth.domain.models.oauth.OAuthSignUpData
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OAuthInteractorImpl @Inject constructor() : OAuthInteractor {

    @Volatile
    override var signUpData: OAuthSignUpData = OAuthSignUpData()
        private set

    override fun updateSignUpData(data: OAuthSignUpData) {
        signUpData = data
    }
}
