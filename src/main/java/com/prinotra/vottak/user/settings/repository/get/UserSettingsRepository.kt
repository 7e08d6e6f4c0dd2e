/*
 * Read-only contract for the user's session: auth state and tokens, the stored profile, plus a
 * device client id and a video upload flag.
 */
package com.prinotra.vottak.user.settings.repository.get

import com.prinotra.vottak.user.settings.repository.UserProfileData

public interface UserSettingsRepository {
    public fun isAuthorized(): Boolean

    public val authToken: String?

    public fun getRefreshToken(): String

    public fun getUserData(): UserProfileData?

    public suspend fun getClientId(): String

    public val isVideoUploadSupport: Boolean
}
