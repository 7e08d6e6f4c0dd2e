package com.prinotra.vottak.video.comment.send.domain.data.wrapper

/** A change to the comments of video [fileName], as the device [clientId] sends it. */
data class CommentSendParamWrap<T>(val clientId: String, val fileName: String, val comment: T)
