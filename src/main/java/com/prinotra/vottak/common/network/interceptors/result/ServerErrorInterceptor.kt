package com.prinotra.vottak.common.network.interceptors.result

import java.io.IOException
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/**
 * A 5xx answer becomes an IOException, so callers take their network-error path instead of
 * parsing an error page. It comes before RequestInterceptor in each client, so the answer is
 * recorded and queued first.
 */
class ServerErrorInterceptor @Inject constructor() : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.code >= 500) {
            response.close()
            throw IOException("server error ${response.code} for ${chain.request().url.encodedPath}")
        }
        return response
    }
}
