/*
 * Keeps the two dictionary answers in memory, each cached separately.
 */
package com.elriro.component.dictionary.domain.useCases

import com.elriro.component.dictionary.domain.DictionaryRepository
import com.elriro.component.dictionary.domain.data.model.CategoryData
import com.elriro.component.dictionary.domain.data.model.DictionaryData
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The server's dictionary, asked for once; a failed request is asked again on the next call.
 */
@Singleton
class DictionaryInteractor @Inject constructor(
    private val dictionaryRepository: DictionaryRepository
) {
    private var categories: List<CategoryData>? = null
    private var dictionary: DictionaryData? = null

    suspend fun getCategories(): List<CategoryData> =
        categories ?: dictionaryRepository.getCategories().also {
            // An empty list is not cached, so an empty server answer is asked for again, just like
            // a failure.
            if (it.isNotEmpty()) categories = it
        }

    /**
     * A null result leaves the cache empty, so the next call asks again.
     */
    suspend fun getDictionary(): DictionaryData? =
        dictionary ?: dictionaryRepository.getDictionary().also { dictionary = it }
}
