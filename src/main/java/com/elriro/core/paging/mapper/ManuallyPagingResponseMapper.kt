/*
 * Copies the page number, records per page and total record count from a paging response into
 * manual paging parameters, field by field, without any conversion or checks.
 */
package com.elriro.core.paging.mapper

import com.prinotra.vottak.common.mapper.Mapper
import com.elriro.core.paging.models.PagingParams
import com.elriro.core.paging.models.PagingResponse

import javax.inject.Inject

class ManuallyPagingResponseMapper @Inject constructor() : Mapper<PagingResponse, PagingParams.Manually> {
    override fun map(from: PagingResponse): PagingParams.Manually {
        return PagingParams.Manually(
            page = from.page,
            recordsPerPage = from.recordsPerPage,
            recordsTotal = from.recordsTotal
        )
    }
}
