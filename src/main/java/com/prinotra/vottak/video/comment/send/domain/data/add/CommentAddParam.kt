/*
 * Carries the text of a new comment and the authors it mentions.
 */
package com.prinotra.vottak.video.comment.send.domain.data.add

import com.elriro.component.profile.author_lite.domain.AuthorLiteData

data class CommentAddParam(val text: String, val mentions: List<AuthorLiteData>)
