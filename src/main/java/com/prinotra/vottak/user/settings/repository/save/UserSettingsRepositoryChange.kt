/*
 * Write-side contract for the session: store tokens and profile, and clear them on logout.
 */
package com.prinotra.vottak.user.settings.repository.save

import com.prinotra.vottak.user.settings.repository.UserProfileData

public interface UserSettingsRepositoryChange {
    public fun saveRefreshToken(token: String?)

    public fun saveAuthToken(token: String?)

    public fun saveUserData(userProfileData: UserProfileData)

    public fun logout()
}
