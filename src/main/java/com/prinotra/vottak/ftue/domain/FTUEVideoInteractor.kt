package com.prinotra.vottak.ftue.domain

import com.prinotra.vottak.user.settings.repository.AppLaunchCountRepository
import javax.inject.Inject
import javax.inject.Singleton

/**
 * On the first launch, reports how far the new user scrolls through the first videos of the feed:
 * each position up to FTUE_VIDEO_COUNT once, when it is first reached.
 */
@Singleton
class FTUEVideoInteractor @Inject constructor(
    private val appLaunchCountRepository: AppLaunchCountRepository,
    private val ftueEventRepository: FTUEEventRepository,
) {
    private var reachedPosition = 0

    fun onPositionChanged(position: Int) {
        if (position <= reachedPosition || position > FTUE_VIDEO_COUNT) return
        if (appLaunchCountRepository.getAppLaunchCount() != 1) return
        reachedPosition = position
        ftueEventRepository.sendVideoReached(position)
    }

    private companion object {
        const val FTUE_VIDEO_COUNT = 10
    }
}
