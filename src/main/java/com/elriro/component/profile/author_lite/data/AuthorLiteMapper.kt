/*
 * Turns the nullable lite-author network response into AuthorLiteData, filling gaps with defaults
 * and marking whether the author is the signed-in user.
 */
package com.elriro.component.profile.author_lite.data

import com.prinotra.vottak.common.mapper.Mapper
import com.prinotra.vottak.user.settings.repository.get.UserSettingsRepository
import com.elriro.component.profile.author_lite.domain.AuthorLiteData
import javax.inject.Inject

class AuthorLiteMapper @Inject constructor(
    private val userSettingsRepository: UserSettingsRepository
) : Mapper<AuthorLiteResponse, AuthorLiteData> {
    /**
     * A missing id becomes -1 and missing booleans become false. isUser compares the stored user's
     * id with from.id, so with no stored user the left side is false and the result is false.
     */
    override fun map(from: AuthorLiteResponse): AuthorLiteData =
        AuthorLiteData(
            id = from.id ?: -1,
            username = from.username.orEmpty(),
            name = from.name.orEmpty(),
            avatar = from.avatar.orEmpty(),
            isSystem = from.isSystem ?: false,
            hasPremium = from.isPremium,
            following = from.hasSubscribe ?: false,
            isUser = (userSettingsRepository.getUserData()?.id ?: false) == from.id,
            isAI = from.iUser ?: false
        )
}
