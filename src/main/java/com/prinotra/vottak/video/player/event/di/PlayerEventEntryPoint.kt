/*
 * Lets code that Hilt does not inject fetch the player event interactor from a fragment's
 * component through EntryPoints.
 */
package com.prinotra.vottak.video.player.event.di

import com.prinotra.vottak.video.player.event.domain.IPlayerEventInteractor
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

@EntryPoint
@InstallIn(FragmentComponent::class)
interface PlayerEventEntryPoint {
    val defaultPlayerEvent: IPlayerEventInteractor
}
