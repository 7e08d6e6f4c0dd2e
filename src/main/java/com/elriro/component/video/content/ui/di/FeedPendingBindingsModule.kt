package com.elriro.component.video.content.ui.di

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.elriro.navigator.comment.ICommentManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

/**
 * The feed's screens ask for the comments dialog, whose part joins later and binds
 * ICommentManager. Until then the feed's comment button opens nothing. Delete this module when it
 * binds its own.
 */
@Module
@InstallIn(FragmentComponent::class)
object FeedPendingBindingsModule {

    @Provides
    fun provideCommentManager(): ICommentManager = object : ICommentManager {
        override fun openCommentDialog(
            bundle: Bundle?,
            supportFragmentManager: FragmentManager,
            videoId: String,
            onChange: (count: Long, videoId: String) -> Unit
        ) = Unit
    }
}
