/*
 * Hilt wiring for the analytics batch in the singleton component. It binds the queue and upload
 * repository interfaces to their implementations and builds BatchApi from the unqualified
 * Retrofit.
 */
package com.prinotra.vottak.common.batch.di

import com.prinotra.vottak.common.batch.data.BatchApiRepositoryImpl
import com.prinotra.vottak.common.batch.data.BatchEventRepositoryImpl
import com.prinotra.vottak.common.batch.data.api.BatchApi
import com.prinotra.vottak.common.batch.domain.BatchApiRepository
import com.prinotra.vottak.common.batch.domain.BatchEventRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
abstract class BatchModule {

    @Binds
    abstract fun bindBatchEventRepository(impl: BatchEventRepositoryImpl): BatchEventRepository

    @Binds
    abstract fun bindBatchApiRepository(impl: BatchApiRepositoryImpl): BatchApiRepository

    /**
     * The concrete provider sits in the companion object because this abstract module can
     * otherwise hold only Binds methods.
     */
    companion object {
        @Provides
        fun provideBatchApi(retrofit: Retrofit): BatchApi = retrofit.create(BatchApi::class.java)
    }
}
