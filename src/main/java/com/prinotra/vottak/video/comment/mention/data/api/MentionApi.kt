package com.prinotra.vottak.video.comment.mention.data.api

import com.elriro.component.profile.author_lite.data.AuthorLiteResponse
import com.prinotra.vottak.video.comment.mention.data.pojo.MentionUserRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface MentionApi {
    /** The users whose username starts with the search text. */
    @POST("app/user/mention-search")
    suspend fun requestUser(@Body request: MentionUserRequest): List<AuthorLiteResponse?>
}
