/*
 * Builds the three OkHttp clients that the app's Hilt singleton graph hands out: an unqualified
 * default, one marked @NonSecure and one marked @Transfer. All three accept both modern TLS and
 * plain HTTP. Each sends every call through a chain of application interceptors in the order they
 * are added. The default and transfer clients share the same chain, with the auth interceptor
 * first and a token authenticator that OkHttp consults on 401 challenges, and differ only in their
 * timeouts. The @NonSecure client has neither the auth interceptor nor an authenticator, and
 * RetrofitModule takes each client by its matching qualifier.
 */
package com.prinotra.vottak.common.network.retrofit.di

import com.prinotra.vottak.common.network.interceptors.changeUri.AuthInterceptor
import com.prinotra.vottak.common.network.interceptors.changeUri.StageInterceptor
import com.prinotra.vottak.common.network.interceptors.result.RequestInterceptor
import com.prinotra.vottak.common.network.interceptors.result.ServerErrorInterceptor
import com.prinotra.vottak.common.network.profiling.ui.ProfilingInterceptor
import com.prinotra.vottak.common.network.retrofit.authentificator.TokenAuthenticator
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient

@Module
@InstallIn(SingletonComponent::class)
class OkHttpClientModule {

    /**
     * No scope annotation is present, so Dagger runs this method, and builds a new client with its
     * own connection pool, for every injection of the unqualified OkHttpClient.
     */
    @Provides
    fun provideOkHttpClientDefault(
        authInterceptor: AuthInterceptor,
        stageInterceptor: StageInterceptor,
        requestInterceptor: RequestInterceptor,
        tokenAuthenticator: TokenAuthenticator,
        profilingInterceptor: ProfilingInterceptor,
        serverErrorInterceptor: ServerErrorInterceptor,
    ): OkHttpClient {
        val specList: ArrayList<ConnectionSpec> = ArrayList()
        specList.apply {
            add(ConnectionSpec.COMPATIBLE_TLS)
            add(ConnectionSpec.CLEARTEXT)
        }
        // Application interceptors run in the order added: on a request auth runs first, then
        // stage, server-error, request and profiling, and the response passes back through them in
        // reverse, so reordering changes what each one sees.
        return OkHttpClient.Builder()
            .connectionSpecs(specList)
            .connectTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .addInterceptor(authInterceptor)
            .addInterceptor(stageInterceptor)
            .addInterceptor(serverErrorInterceptor)
            .addInterceptor(requestInterceptor)
            .addInterceptor(profilingInterceptor)
            .authenticator(tokenAuthenticator)
            .build()
    }

    /**
     * Same connection specs and 20-second timeouts as the default client, but without
     * AuthInterceptor or TokenAuthenticator, so a 401 response is returned to the caller
     * unchanged.
     */
    @Provides
    @NonSecure
    fun provideOkHttpClientDefaultNonSecure(
        stageInterceptor: StageInterceptor,
        requestInterceptor: RequestInterceptor,
        profilingInterceptor: ProfilingInterceptor,
        serverErrorInterceptor: ServerErrorInterceptor,
    ): OkHttpClient {
        val specList: ArrayList<ConnectionSpec> = ArrayList()
        specList.apply {
            add(ConnectionSpec.COMPATIBLE_TLS)
            add(ConnectionSpec.CLEARTEXT)
        }
        // Here stage runs after the server-error and request interceptors, unlike the default
        // client, where it runs second.
        return OkHttpClient.Builder()
            .connectionSpecs(specList)
            .connectTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .addInterceptor(serverErrorInterceptor)
            .addInterceptor(requestInterceptor)
            .addInterceptor(stageInterceptor)
            .addInterceptor(profilingInterceptor)
            .build()
    }


    /**
     * Same chain as the default client, but connect, write and read each get five minutes instead
     * of 20 seconds, so long transfers are not cut off by a per-operation timeout.
     */
    @Provides
    @Transfer
    fun provideOkHttpClientTransfer(
        authInterceptor: AuthInterceptor,
        stageInterceptor: StageInterceptor,
        requestInterceptor: RequestInterceptor,
        tokenAuthenticator: TokenAuthenticator,
        profilingInterceptor: ProfilingInterceptor,
        serverErrorInterceptor: ServerErrorInterceptor,
    ): OkHttpClient {
        val specList: ArrayList<ConnectionSpec> = ArrayList()
        specList.apply {
            add(ConnectionSpec.COMPATIBLE_TLS)
            add(ConnectionSpec.CLEARTEXT)
        }
        return OkHttpClient.Builder()
            .connectionSpecs(specList)
            .connectTimeout(5, TimeUnit.MINUTES)
            .writeTimeout(5, TimeUnit.MINUTES)
            .readTimeout(5, TimeUnit.MINUTES)
            .addInterceptor(authInterceptor)
            .addInterceptor(stageInterceptor)
            .addInterceptor(serverErrorInterceptor)
            .addInterceptor(requestInterceptor)
            .addInterceptor(profilingInterceptor)
            .authenticator(tokenAuthenticator)
            .build()
    }
}
