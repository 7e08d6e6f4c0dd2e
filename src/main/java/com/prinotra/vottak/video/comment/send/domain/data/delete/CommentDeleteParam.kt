/*
 * Names, by its id alone, the comment to be deleted.
 */
package com.prinotra.vottak.video.comment.send.domain.data.delete

data class CommentDeleteParam(val id: Long)
