package com.prinotra.vottak.common.network.profiling.ui

import com.prinotra.vottak.user.settings.repository.AppLaunchCountRepository
import javax.inject.Inject
import javax.inject.Singleton

/**
 * How the app was opened this time, and how many launches it has had, for the analytics rows.
 */
@Singleton
class AppStatusInfo @Inject constructor(
    private val appLaunchCountRepository: AppLaunchCountRepository,
) {
    var appStatus: AppStatus = AppStatus.REGULAR
        private set

    val appCount: Int get() = appLaunchCountRepository.getAppLaunchCount()

    fun pushOpened() {
        appStatus = AppStatus.PUSH
    }

    enum class AppStatus(val status: String) {
        REGULAR("regular"),
        PUSH("push"),
    }
}
