/*
 * Builds the mention search request by pairing the search text from the domain parameter with the
 * client id read from user settings.
 */
package com.prinotra.vottak.video.comment.mention.data.mapper

import com.prinotra.vottak.common.mapper.MapperAsync
import com.prinotra.vottak.user.settings.repository.get.UserSettingsRepository
import com.prinotra.vottak.video.comment.mention.data.pojo.MentionUserRequest
import com.prinotra.vottak.video.comment.mention.domain.MentionUserParam
import javax.inject.Inject

internal class MentionParamMapper @Inject constructor(
    private val userSettingsRepository: UserSettingsRepository
) : MapperAsync<MentionUserParam, MentionUserRequest> {

    override suspend fun map(from: MentionUserParam): MentionUserRequest {
        // The client id is read again on every call, so a changed setting applies to the next
        // search.
        val clientId = userSettingsRepository.getClientId()
        return MentionUserRequest(clientId = clientId, search = from.search)
    }
}
