/*
 * Input for a video details lookup: the file name, which VideoData also uses as its id.
 */
package com.elriro.component.video.content.domain.params

data class VideoInfoParams(
    val fileName: String
)
