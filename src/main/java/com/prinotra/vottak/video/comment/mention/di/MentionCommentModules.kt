/*
 * Hilt wiring for mentions inside the ViewModelComponent: MentionCommentRepository binds to
 * MentionCommentRepositoryImpl, and MentionApi is created from the injected Retrofit.
 */
package com.prinotra.vottak.video.comment.mention.di

import com.prinotra.vottak.video.comment.mention.data.MentionCommentRepositoryImpl
import com.prinotra.vottak.video.comment.mention.data.api.MentionApi
import com.prinotra.vottak.video.comment.mention.domain.MentionCommentRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import retrofit2.Retrofit

@Module
@InstallIn(ViewModelComponent::class)
internal abstract class MentionCommentBindRepository {

    @Binds
    abstract fun bindMentionCommentRepository(impl: MentionCommentRepositoryImpl): MentionCommentRepository
}

@Module
@InstallIn(ViewModelComponent::class)
class MentionCommentModule {

    /**
     * Not scoped: every injection site gets its own MentionApi proxy from retrofit.create.
     */
    @Provides
    fun provideMentionApi(retrofit: Retrofit): MentionApi = retrofit.create(MentionApi::class.java)
}
