/*
 * Source of server dictionary data; the implementation answers getCategories with an empty list
 * when the request fails.
 */
package com.elriro.component.dictionary.domain

import com.elriro.component.dictionary.domain.data.model.CategoryData
import com.elriro.component.dictionary.domain.data.model.DictionaryData

interface DictionaryRepository {
    suspend fun getCategories(): List<CategoryData>

    /** Null when the request fails. */
    suspend fun getDictionary(): DictionaryData?
}
