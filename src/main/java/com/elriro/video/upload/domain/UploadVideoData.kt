/*
 * Holds a video's description, media source and file path as strings.
 */
package com.elriro.video.upload.domain

data class UploadVideoData(
    val description: String,
    val mediaSource: String,
    val filePath: String
)
