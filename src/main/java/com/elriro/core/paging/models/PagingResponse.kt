/*
 * Paging block Moshi reads from a response: page given, page size and total records.
 */
package com.elriro.core.paging.models

import com.squareup.moshi.Json

data class PagingResponse(
    @Json(name = "page") val page: Int,
    @Json(name = "recordsPerPage") val recordsPerPage: Int,
    @Json(name = "recordsTotal") val recordsTotal: Int,
)
