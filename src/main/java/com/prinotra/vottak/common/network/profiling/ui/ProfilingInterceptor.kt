package com.prinotra.vottak.common.network.profiling.ui

import com.prinotra.vottak.common.network.profiling.domain.ProfilingData
import com.prinotra.vottak.common.network.profiling.domain.ProfilingRepository
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Times each request and records it under its path with the response code. The analytics upload
 * itself is not timed, or every upload would queue the next one.
 */
class ProfilingInterceptor @Inject constructor(
    private val profilingRepository: ProfilingRepository,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val start = System.currentTimeMillis()
        val response = chain.proceed(request)
        if (!request.url.pathSegments.contains("analytics")) {
            profilingRepository.sendProfiling(
                ProfilingData(
                    timeMills = System.currentTimeMillis() - start,
                    type = request.url.encodedPath,
                    value = response.code,
                )
            )
        }
        return response
    }
}
