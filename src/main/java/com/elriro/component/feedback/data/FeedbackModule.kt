/*
 * Hilt module in the singleton component that creates FeedbackApi from the shared Retrofit
 * instance.
 */
package com.elriro.component.feedback.data

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class FeedbackModule {

    @Provides
    fun provideFeedbackApi(retrofit: Retrofit): FeedbackApi = retrofit.create(FeedbackApi::class.java)
}
