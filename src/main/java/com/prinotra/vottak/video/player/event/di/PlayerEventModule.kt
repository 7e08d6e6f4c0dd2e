package com.prinotra.vottak.video.player.event.di

import com.prinotra.vottak.video.player.event.data.PlayerEventInteractor
import com.prinotra.vottak.video.player.event.domain.IPlayerEventInteractor
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/**
 * In the activity's component, so that the feed's fragments and the in-house ad view (a view of
 * the activity) can inject it. The binding is unscoped: each of them gets its own instance.
 */
@Module
@InstallIn(ActivityComponent::class)
abstract class PlayerEventModule {

    @Binds
    abstract fun bindPlayerEventInteractor(impl: PlayerEventInteractor): IPlayerEventInteractor
}
