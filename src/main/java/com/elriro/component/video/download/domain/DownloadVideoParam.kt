/*
 * Bundles one download request's links, video id and authorship flag.
 */
package com.elriro.component.video.download.domain

data class DownloadVideoParam(
    val directLink: String?,
    val defaultLink: String,
    val videoId: String,
    val authorIsCurrentUser: Boolean,
)
