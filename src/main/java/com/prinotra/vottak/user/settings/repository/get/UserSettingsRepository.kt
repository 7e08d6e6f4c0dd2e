package com.prinotra.vottak.user.settings.repository.get

import com.prinotra.vottak.user.settings.repository.UserProfileData

/**
 * Read-only view of session data. Writes go through UserSettingsRepositoryChange.
 */
public interface UserSettingsRepository {
    public val isAuthorized: Boolean

    public val authToken: String?

    public val refreshToken: String

    public val userData: UserProfileData?

    public suspend fun getClientId(): String

    public val isVideoUploadSupport: Boolean
}
