/*
 * Domain entry for fetching an author's profile, answered with AuthorProfileResult's Success or
 * Error.
 */
package com.elriro.component.profile.author.domain

import com.elriro.component.profile.author.domain.param.AuthorProfileParams

interface AuthorProfileRepository {
    suspend fun requestAuthorProfile(authorProfileParams: AuthorProfileParams): AuthorProfileResult
}
