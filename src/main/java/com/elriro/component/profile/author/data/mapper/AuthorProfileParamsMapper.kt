/*
 * Turns the domain's AuthorProfileParams into the AuthorProfileRequest body field by field:
 * userUuid is sent as clientId and authorUsername as username, and the mapper keeps no state.
 */
package com.elriro.component.profile.author.data.mapper

import com.elriro.component.profile.author.data.request.AuthorProfileRequest
import com.elriro.component.profile.author.domain.param.AuthorProfileParams
import com.prinotra.vottak.common.mapper.Mapper
import javax.inject.Inject

class AuthorProfileParamsMapper @Inject constructor() : Mapper<AuthorProfileParams, AuthorProfileRequest> {
    override fun map(from: AuthorProfileParams): AuthorProfileRequest =
        AuthorProfileRequest(clientId = from.userUuid, username = from.authorUsername)
}
