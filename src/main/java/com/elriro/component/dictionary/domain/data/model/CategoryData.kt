/*
 * A content category by server id, with a title that may be empty.
 */
package com.elriro.component.dictionary.domain.data.model

data class CategoryData(
    val id: Long,
    val title: String
)
