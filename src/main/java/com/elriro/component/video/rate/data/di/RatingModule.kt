/*
 * Hilt module scoped to view models. It creates RatingApi from the shared Retrofit and provides
 * RatingRepositoryImpl as RatingRepository. Neither provider is scoped, so each injection gets new
 * instances.
 */
package com.elriro.component.video.rate.data.di

import com.elriro.component.video.rate.data.RatingRepositoryImpl
import com.elriro.component.video.rate.data.api.RatingApi
import com.elriro.component.video.rate.domain.RatingRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import retrofit2.Retrofit

@Module
@InstallIn(ViewModelComponent::class)
class RatingModule {

    @Provides
    fun provideRatingApi(retrofit: Retrofit): RatingApi = retrofit.create(RatingApi::class.java)

    @Provides
    fun provideRatingRepository(ratingRepositoryImpl: RatingRepositoryImpl): RatingRepository =
        ratingRepositoryImpl
}
