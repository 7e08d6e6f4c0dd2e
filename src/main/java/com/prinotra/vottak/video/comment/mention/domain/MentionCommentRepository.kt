/*
 * The domain contract of the mention lookup: a search text goes in, and a flow comes out with
 * either the matching authors or the exception.
 */
package com.prinotra.vottak.video.comment.mention.domain

import com.elriro.component.profile.author_lite.domain.AuthorLiteData
import kotlinx.coroutines.flow.Flow

interface MentionCommentRepository {
    fun findUser(mentionUserParam: MentionUserParam): Flow<MentionLoadResult>
}

/** search is the text typed after "@". */
data class MentionUserParam(val search: String)

sealed class MentionLoadResult {
    class Success(val list: List<AuthorLiteData>) : MentionLoadResult()
    /**
     * Holds an Exception, not any Throwable.
     */
    class Error(val error: Exception) : MentionLoadResult()
}
