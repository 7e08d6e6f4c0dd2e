/*
 * Carries a reply's text and mentions, tied by parentId to its parent comment.
 */
package com.prinotra.vottak.video.comment.send.domain.data.reply

import com.elriro.component.profile.author_lite.domain.AuthorLiteData

data class CommentReplyParam(val parentId: Long, val text: String, val mentions: List<AuthorLiteData>)
