/*
 * Page-number paging request body; Moshi writes both fields under these JSON names.
 */
package com.elriro.core.paging.models

import com.squareup.moshi.Json

data class PagingRequest(
    @Json(name = "page") val page: Int,
    @Json(name = "recordsPerPage") val recordsPerPage: Int,
)
