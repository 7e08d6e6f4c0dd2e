package com.elriro.component.dictionary.data.api

import com.squareup.moshi.Json
import retrofit2.http.Body
import retrofit2.http.POST

interface DictionaryApi {

    @POST("app/dictionary")
    suspend fun getDictionary(@Body request: DictionaryRequest): DictionaryResponse
}

data class DictionaryRequest(
    @Json(name = "clientId") val clientId: String
)

data class DictionaryResponse(
    @Json(name = "categoryList") val categoryList: List<CategoryResponse>? = null
)

data class CategoryResponse(
    @Json(name = "id") val id: Long,
    @Json(name = "title") val title: String? = null
)
