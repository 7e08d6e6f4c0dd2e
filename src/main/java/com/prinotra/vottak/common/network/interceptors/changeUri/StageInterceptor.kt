package com.prinotra.vottak.common.network.interceptors.changeUri

import com.core.config.AppConfig
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/**
 * In stage builds (AppConfig.IS_STAGE) marks every request with the header Stage: true, so that
 * the server answers from its stage data.
 */
class StageInterceptor @Inject constructor(
    private val appConfig: AppConfig,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!appConfig.IS_STAGE) return chain.proceed(chain.request())
        return chain.proceed(chain.request().newBuilder().header("Stage", "true").build())
    }
}
