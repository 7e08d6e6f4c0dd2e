/*
 * Author profile outcome: Success carries the data, and Error is one shared object that carries no
 * cause.
 */
package com.elriro.component.profile.author.domain

import com.elriro.component.profile.author.domain.model.AuthorProfileData

sealed class AuthorProfileResult {
    data class Success(val authorProfileData: AuthorProfileData) : AuthorProfileResult()

    object Error : AuthorProfileResult()
}
