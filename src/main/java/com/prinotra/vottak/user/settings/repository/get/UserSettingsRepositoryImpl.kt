/*
 * Answers session queries from two sources: tokens and profile come straight from the preferences
 * store under the shared keys, while client id and video upload support come from the device use
 * case. Nothing is cached here, so each call reflects the current stored value or a fresh use case
 * result.
 */
package com.prinotra.vottak.user.settings.repository.get

import com.prinotra.vottak.user.settings.hawk.PreferencesManager
import com.prinotra.vottak.user.settings.repository.PROFILE
import com.prinotra.vottak.user.settings.repository.REFRESH_TOKEN
import com.prinotra.vottak.user.settings.repository.TOKEN
import com.prinotra.vottak.user.settings.repository.UserProfileData
import com.elriro.component.device.domain.usecase.CreateDeviceUseCase
import com.elriro.component.device.domain.usecase.PreloaderResult
import javax.inject.Inject

public class UserSettingsRepositoryImpl @Inject constructor(
    private val preferencesManager: PreferencesManager,
    private val createDeviceUseCase: CreateDeviceUseCase
) : UserSettingsRepository {

    /**
     * A null, empty or whitespace-only token all count as signed out.
     */
    override fun isAuthorized(): Boolean = !authToken.isNullOrBlank()

    override val authToken: String?
        get() = preferencesManager.getValue(TOKEN, null)

    override fun getRefreshToken(): String = preferencesManager.getValue(REFRESH_TOKEN, "")

    override fun getUserData(): UserProfileData? = preferencesManager.getValue(PROFILE, null)

    /**
     * Runs the device use case on every call; an error yields an empty string rather than an
     * exception.
     */
    override suspend fun getClientId(): String {
        return when (val result = createDeviceUseCase.invoke()) {
            is PreloaderResult.Error -> ""
            is PreloaderResult.Success -> result.createDeviceData.clientId
        }
    }

    override val isVideoUploadSupport: Boolean
        get() = createDeviceUseCase.isVideoUploadSupport
}
