/*
 * Binds RateCommentRepository to RateCommentRepositoryImpl inside the ViewModelComponent, so a
 * view model gets the implementation, whose CommentApi comes from the provider in CommentModule.
 */
package com.prinotra.vottak.video.comment.rate.di

import com.prinotra.vottak.video.comment.rate.data.RateCommentRepositoryImpl
import com.prinotra.vottak.video.comment.rate.domain.RateCommentRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
internal abstract class RateCommentBindModule {

    @Binds
    abstract fun bindRateCommentRepository(impl: RateCommentRepositoryImpl): RateCommentRepository
}
