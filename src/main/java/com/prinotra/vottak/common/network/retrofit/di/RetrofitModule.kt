/*
 * Builds the Retrofit instances that pair each OkHttp client from OkHttpClientModule with the same
 * base URL from AppConfig and the same converters. The default and @NonSecure instances can return
 * RxJava 3 types, whose calls run on the IO scheduler, while the @Transfer instance has no call
 * adapter. Converter factories are asked in the order added, so ResponseConverterFactory sees each
 * type first and Moshi handles whatever it declines.
 */
package com.prinotra.vottak.common.network.retrofit.di

import com.core.config.AppConfig
import com.prinotra.vottak.response.converter.ResponseConverterFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import hu.akarnokd.rxjava3.retrofit.RxJava3CallAdapterFactory
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
@InstallIn(SingletonComponent::class)
class RetrofitModule {

    /**
     * appConfig.HOST must be an absolute URL whose path ends in a slash, otherwise
     * Retrofit.Builder.baseUrl throws.
     */
    @Provides
    fun provideRetrofitDef(
        okHttpClient: OkHttpClient,
        rxJava3CallAdapterFactoryAdapter: RxJava3CallAdapterFactory,
        responseConverterFactory: ResponseConverterFactory,
        moshiConverterFactory: MoshiConverterFactory,
        appConfig: AppConfig,
    ): Retrofit =
        Retrofit.Builder()
            .baseUrl(appConfig.HOST)
            .client(okHttpClient)
            .addCallAdapterFactory(rxJava3CallAdapterFactoryAdapter)
            .addConverterFactory(responseConverterFactory)
            .addConverterFactory(moshiConverterFactory)
            .build()

    @Provides
    @NonSecure
    fun provideRetrofitDefNonSecure(
        @NonSecure okHttpClient: OkHttpClient,
        rxJava3CallAdapterFactoryAdapter: RxJava3CallAdapterFactory,
        responseConverterFactory: ResponseConverterFactory,
        moshiConverterFactory: MoshiConverterFactory,
        appConfig: AppConfig,
    ): Retrofit = Retrofit.Builder()
        .baseUrl(appConfig.HOST)
        .client(okHttpClient)
        .addCallAdapterFactory(rxJava3CallAdapterFactoryAdapter)
        .addConverterFactory(responseConverterFactory)
        .addConverterFactory(moshiConverterFactory)
        .build()

    /**
     * With no call adapter factory, only Retrofit's built-in adapters apply, so service interfaces
     * on this instance cannot return RxJava types.
     */
    @Provides
    @Transfer
    fun provideRetrofitTransfer(
        @Transfer okHttpClient: OkHttpClient,
        responseConverterFactory: ResponseConverterFactory,
        moshiConverterFactory: MoshiConverterFactory,
        appConfig: AppConfig,
    ): Retrofit =
        Retrofit.Builder()
            .baseUrl(appConfig.HOST)
            .client(okHttpClient)
            .addConverterFactory(responseConverterFactory)
            .addConverterFactory(moshiConverterFactory)
            .build()


    /**
     * Unqualified and unscoped, so each Retrofit above that uses it gets a new factory; calls are
     * subscribed on Schedulers.io() wherever the caller subscribes.
     */
    @Provides
    internal fun provideRxAdapter(): RxJava3CallAdapterFactory {
        return RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io())
    }

    @Provides
    fun provideResponseConverterFactory(): ResponseConverterFactory {
        return ResponseConverterFactory()
    }

    /**
     * KotlinJsonAdapterFactory lets Moshi map Kotlin classes through reflection, honouring
     * constructor default values and non-null property types.
     */
    @Provides
    fun provideMoshiConverterFactory(): MoshiConverterFactory =
        MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build())
}
