package com.elriro.component.dictionary.domain

import com.elriro.component.dictionary.domain.data.model.CategoryData

interface DictionaryRepository {
    suspend fun getCategories(): List<CategoryData>
}
