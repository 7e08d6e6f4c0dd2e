/*
 * Lets Hilt hand out CommentManagerImpl, in each fragment's component, wherever ICommentManager is
 * injected; @Binds adds no factory code of its own.
 */
package com.elriro.component.feature.video.comment.di

import com.elriro.component.feature.video.comment.ui.CommentManagerImpl
import com.elriro.navigator.comment.ICommentManager
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

@Module
@InstallIn(FragmentComponent::class)
abstract class CommentManagerBindModule {

    @Binds
    abstract fun bindCommentManager(impl: CommentManagerImpl): ICommentManager
}
