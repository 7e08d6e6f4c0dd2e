/*
 * Backs the app-launch section of the filter. Launch numbers are derived from
 * AppLaunchCountRepository on every call. saveItems and both readers share one preferences string
 * of comma-joined launch numbers.
 */
package com.prinotra.vottak.debug.info.feature.filter.launch.data

import com.prinotra.vottak.debug.info.feature.filter.launch.domain.LaunchDebugFilterRepository
import com.prinotra.vottak.user.settings.hawk.PreferencesManager
import com.prinotra.vottak.user.settings.repository.AppLaunchCountRepository
import javax.inject.Inject

/**
 * Keeps the numbers of the unchecked launches, so a new launch is checked until it is unchecked.
 */
class LaunchDebugFilterRepositoryImpl @Inject constructor(
    private val appLaunchCountRepository: AppLaunchCountRepository,
    private val preferencesManager: PreferencesManager,
) : LaunchDebugFilterRepository {

    /**
     * Newest first: a count of 3 gives [3, 2, 1], and a count of 0 gives an empty list.
     */
    override fun getAllAppLaunchFilters(): List<Int> =
        (appLaunchCountRepository.getAppLaunchCount() downTo 1).toList()

    override fun isChecked(launch: Int): Boolean =
        launch.toString() !in getUncheckedLaunches()

    override fun saveItems(items: BooleanArray) {
        // Flags are matched to launches by index. With a count of 3 and flags [true, false, true],
        // only launch 2 is stored, as "2".
        val uncheckedLaunches = getAllAppLaunchFilters().filterIndexed { index, _ -> !items[index] }
        preferencesManager.setValue(KEY_UNCHECKED_LAUNCHES, uncheckedLaunches.joinToString(SEPARATOR))
    }

    override fun getSelectedAppLaunchFilters(): List<Int> {
        val uncheckedLaunches = getUncheckedLaunches()
        return getAllAppLaunchFilters().filter { it.toString() !in uncheckedLaunches }
    }

    /**
     * An empty preference splits to [""], which matches no launch number, so every launch counts
     * as checked.
     */
    private fun getUncheckedLaunches(): List<String> =
        preferencesManager.getValue(KEY_UNCHECKED_LAUNCHES, "").split(SEPARATOR)

    private companion object {
        const val KEY_UNCHECKED_LAUNCHES = "debug_filter_unchecked_launches"
        const val SEPARATOR = ","
    }
}
