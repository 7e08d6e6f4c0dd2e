/*
 * Turns page-number paging params into the request body, copying the page and page size;
 * recordsTotal is not sent.
 */
package com.elriro.core.paging.mapper

import com.prinotra.vottak.common.mapper.Mapper
import com.elriro.core.paging.models.PagingParams
import com.elriro.core.paging.models.PagingRequest

import javax.inject.Inject

class ManuallyPagingParamMapper @Inject constructor() : Mapper<PagingParams.Manually, PagingRequest> {
    override fun map(from: PagingParams.Manually): PagingRequest {
        return PagingRequest(
            page = from.page,
            recordsPerPage = from.recordsPerPage
        )
    }
}
