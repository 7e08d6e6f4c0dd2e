/*
 * Looks up users to suggest when a comment mentions someone. The search parameter is mapped into a
 * request, the API is called, and each user in the reply is mapped to a lite author. All of this
 * runs inside a cold flow shifted onto the injected dispatcher, so nothing happens until it is
 * collected. An exception from the mapping or the call is emitted as an Error result rather than
 * thrown to the collector.
 */
package com.prinotra.vottak.video.comment.mention.data

import com.prinotra.vottak.video.comment.mention.data.api.MentionApi
import com.prinotra.vottak.video.comment.mention.data.mapper.MentionParamMapper
import com.prinotra.vottak.video.comment.mention.domain.MentionCommentRepository
import com.prinotra.vottak.video.comment.mention.domain.MentionLoadResult
import com.prinotra.vottak.video.comment.mention.domain.MentionUserParam
import com.elriro.component.profile.author_lite.data.AuthorLiteMapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

internal class MentionCommentRepositoryImpl @Inject constructor(
    private val mentionApi: MentionApi,
    private val mentionParamMapper: MentionParamMapper,
    private val userObjectDataMapper: AuthorLiteMapper,
    private val dispatcher: CoroutineDispatcher,
) : MentionCommentRepository {

    override fun findUser(mentionUserParam: MentionUserParam): Flow<MentionLoadResult> {
        return flow {
            try {
                val params = mentionParamMapper.map(mentionUserParam)
                val request = mentionApi.requestUser(params)
                // Null entries in the reply are dropped, so the Success list can be shorter than
                // what the API returned.
                emit(MentionLoadResult.Success(request.mapNotNull { it?.let { userObjectDataMapper.map(it) } }))
            } catch (error: Exception) {
                emit(MentionLoadResult.Error(error))
            }
        }.flowOn(dispatcher)
    }
}
