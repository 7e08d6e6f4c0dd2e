/*
 * Converts AuthorLiteData back into the response shape, the reverse of AuthorLiteMapper.
 */
package com.elriro.component.profile.author_lite.data

import com.prinotra.vottak.common.mapper.Mapper
import com.elriro.component.profile.author_lite.domain.AuthorLiteData
import javax.inject.Inject

class AuthorLiteToResponseMapper @Inject constructor() :
    Mapper<AuthorLiteData, AuthorLiteResponse> {
    /**
     * Neither hasSubscribe nor isUser is set, so hasSubscribe stays null and following and isUser
     * are lost when the result is mapped back.
     */
    override fun map(from: AuthorLiteData): AuthorLiteResponse =
        AuthorLiteResponse(
            id = from.id,
            avatar = from.avatar,
            username = from.username,
            name = from.name,
            isSystem = from.isSystem,
            iUser = from.isAI,
            isPremium = from.hasPremium
        )
}
