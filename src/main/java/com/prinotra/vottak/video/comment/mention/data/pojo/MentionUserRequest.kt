/*
 * JSON body of the mention search: the client id and the typed prefix.
 */
package com.prinotra.vottak.video.comment.mention.data.pojo

data class MentionUserRequest(val clientId: String, val search: String)
