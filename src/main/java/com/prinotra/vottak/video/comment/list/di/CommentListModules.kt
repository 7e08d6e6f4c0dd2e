/*
 * Hilt wiring for the comment list inside the ViewModelComponent: the repository interface binds
 * to CommentsRepositoryImpl, and CommentApi is built from the injected Retrofit.
 */
package com.prinotra.vottak.video.comment.list.di

import com.prinotra.vottak.video.comment.list.api.data.CommentApi
import com.prinotra.vottak.video.comment.list.api.data.CommentsRepositoryImpl
import com.prinotra.vottak.video.comment.list.api.domain.CommentsRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import retrofit2.Retrofit

@Module
@InstallIn(ViewModelComponent::class)
internal abstract class CommentListBindModule {

    @Binds
    abstract fun bindCommentsRepository(impl: CommentsRepositoryImpl): CommentsRepository
}

@Module
@InstallIn(ViewModelComponent::class)
class CommentModule {

    /**
     * Unscoped, so each injection creates a new Retrofit proxy.
     */
    @Provides
    fun provideCommentApi(retrofit: Retrofit): CommentApi = retrofit.create(CommentApi::class.java)
}
