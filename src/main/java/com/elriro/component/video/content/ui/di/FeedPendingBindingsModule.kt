package com.elriro.component.video.content.ui.di

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.elriro.navigator.comment.ICommentManager
import com.elriro.navigator.share.ShareNavigator
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

/**
 * The feed's screens ask for the comments dialog and the share sheet, whose parts join later:
 * the comments part binds ICommentManager, the share part binds ShareNavigator (ShareNavigatorImpl).
 * Until then the feed's comment and share buttons open nothing. Delete this module when they bind
 * their own.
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

    @Provides
    fun provideShareNavigator(): ShareNavigator = object : ShareNavigator {
        override fun openShareDialog(
            fragment: Fragment,
            videoData: Any,
            onStartVideoDownloadClicked: (videoUrl: String, orientation: String, nonDownloadableSharableFlow: Boolean) -> Unit,
            showLogInDialog: () -> Unit
        ) = Unit
    }
}
