/*
 * Binds CommentChangeRepository to CommentChangeRepositoryImpl for view models inside the
 * ViewModelComponent; the implementation gets CommentApi from the provider in CommentModule, plus
 * CommentMapper.
 */
package com.prinotra.vottak.video.comment.send.di

import com.prinotra.vottak.video.comment.send.data.CommentChangeRepositoryImpl
import com.prinotra.vottak.video.comment.send.domain.CommentChangeRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
internal abstract class CommentSendBindModule {

    @Binds
    abstract fun bindCommentChangeRepository(impl: CommentChangeRepositoryImpl): CommentChangeRepository
}
