package com.elriro.core.paging.models

/**
 * Paging of a list request: by the token the server gave with the previous page, or by page
 * number (a response carries the page it gave and the total).
 */
sealed class PagingParams {

    abstract fun isEndOfPagination(): Boolean

    fun toNextPageToken(): NextPageToken = this as NextPageToken

    fun toManually(): Manually = this as Manually

    /** A null token asks for the first page; in a response it means there is no next page. */
    data class NextPageToken(val token: String?) : PagingParams() {
        override fun isEndOfPagination(): Boolean = token == null
    }

    data class Manually(
        val page: Int = 1,
        val recordsPerPage: Int,
        val recordsTotal: Int = 0,
    ) : PagingParams() {

        val nextPage: Manually get() = copy(page = page + 1)

        override fun isEndOfPagination(): Boolean = page * recordsPerPage >= recordsTotal
    }
}
