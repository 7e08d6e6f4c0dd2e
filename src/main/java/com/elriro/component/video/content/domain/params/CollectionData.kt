/*
 * Domain form of a collection a video belongs to; the feed shows it as a clickable tag.
 */
package com.elriro.component.video.content.domain.params

data class CollectionData(
    val id: Long,
    val title: String
)
