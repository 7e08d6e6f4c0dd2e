/*
 * Carries a comment's new text and mentions by id, flagging whether it is a child comment.
 */
package com.prinotra.vottak.video.comment.send.domain.data.edit

import com.elriro.component.profile.author_lite.domain.AuthorLiteData

data class CommentEditParam(val id: Long, val text: String, val mentions: List<AuthorLiteData>, val isChild: Boolean)
