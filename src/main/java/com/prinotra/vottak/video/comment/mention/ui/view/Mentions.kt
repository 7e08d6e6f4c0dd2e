package com.prinotra.vottak.video.comment.mention.ui.view

private val MENTION = Regex("@([\\w.]+)")

/** The usernames mentioned in [text] as "@username". */
fun findMentions(text: String): Set<String> = MENTION.findAll(text).map { it.groupValues[1] }.toSet()
