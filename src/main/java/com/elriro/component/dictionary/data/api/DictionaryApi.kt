/*
 * Retrofit and Moshi types for the dictionary call, a POST carrying only the client id.
 */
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

/**
 * Each list is nullable with a null default.
 */
data class DictionaryResponse(
    @Json(name = "categoryList") val categoryList: List<CategoryResponse>? = null,
    @Json(name = "userReportTypeList") val userReportTypeList: List<UserReportTypeResponse>? = null,
    @Json(name = "userReportList") val userReportList: List<UserReportResponse>? = null
)

/**
 * Ids are the only non-nullable fields; titles, names, report ids and parent ids may be null.
 */
data class CategoryResponse(
    @Json(name = "id") val id: Long,
    @Json(name = "title") val title: String? = null
)

data class UserReportTypeResponse(
    @Json(name = "id") val id: Long,
    @Json(name = "name") val name: String? = null,
    @Json(name = "reports") val reports: List<Long>? = null
)

data class UserReportResponse(
    @Json(name = "id") val id: Long,
    @Json(name = "name") val name: String? = null,
    @Json(name = "parentId") val parentId: Long? = null
)
