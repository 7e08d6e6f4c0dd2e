/*
 * Writes session data into the preferences store under the same keys the read repository reads, so
 * a saved token or profile is what UserSettingsRepositoryImpl later returns.
 */
package com.prinotra.vottak.user.settings.repository.save

import com.prinotra.vottak.user.settings.hawk.PreferencesManager
import com.prinotra.vottak.user.settings.repository.PROFILE
import com.prinotra.vottak.user.settings.repository.REFRESH_TOKEN
import com.prinotra.vottak.user.settings.repository.TOKEN
import com.prinotra.vottak.user.settings.repository.UserProfileData
import javax.inject.Inject

public class UserSettingsRepositoryChangeImpl @Inject constructor(
    private val preferencesManager: PreferencesManager,
) : UserSettingsRepositoryChange {

    override fun saveRefreshToken(token: String?) {
        preferencesManager.setValue(REFRESH_TOKEN, token)
    }

    override fun saveAuthToken(token: String?) {
        preferencesManager.setValue(TOKEN, token)
    }

    override fun saveUserData(userProfileData: UserProfileData) {
        preferencesManager.setValue(PROFILE, userProfileData)
    }

    /**
     * Clears every key this class writes; the launch counter and any other keys in the store are
     * left untouched.
     */
    override fun logout() {
        preferencesManager.setValue(REFRESH_TOKEN, null)
        preferencesManager.setValue(TOKEN, null)
        preferencesManager.setValue(PROFILE, null)
    }
}
