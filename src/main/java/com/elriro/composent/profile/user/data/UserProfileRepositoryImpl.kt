/*
 * Calls the user profile API on the injected dispatcher and returns each outcome as a success or
 * error result instead of throwing. Every request carries the client id read from user settings.
 * Loading the profile also saves the returned fields to user settings before mapping them to the
 * domain profile.
 */
package com.elriro.composent.profile.user.data

import com.prinotra.vottak.user.settings.repository.UserProfileData
import com.prinotra.vottak.user.settings.repository.get.UserSettingsRepository
import com.prinotra.vottak.user.settings.repository.save.UserSettingsRepositoryChange
import com.elriro.composent.profile.user.data.api.UserProfileApi
import com.elriro.composent.profile.user.data.mapper.UserProfileMapper
import com.elriro.composent.profile.user.data.pojo.request.DeleteUserVideoRequest
import com.elriro.composent.profile.user.data.pojo.request.RecoverProfileRequest
import com.elriro.composent.profile.user.data.pojo.request.UserProfileRequest
import com.elriro.composent.profile.user.domain.UserProfileRepository
import com.elriro.composent.profile.user.domain.data.DeleteUserVideoResult
import com.elriro.composent.profile.user.domain.data.ProfileRecoveryResult
import com.elriro.composent.profile.user.domain.data.UserProfileResult
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * There is a single shared instance, and it holds no mutable state of its own beyond its injected
 * collaborators.
 */
@Singleton
internal class UserProfileRepositoryImpl @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    private val userProfileApi: UserProfileApi,
    private val userProfileMapper: UserProfileMapper,
    private val userSettingsRepository: UserSettingsRepository,
    private val userSettingsRepositoryChange: UserSettingsRepositoryChange,
) : UserProfileRepository {

    override suspend fun requestUserProfile(): UserProfileResult = withContext(dispatcher) {
        try {
            // getClientId is read inside the try block, so a failure while reading it also becomes
            // an Error result.
            val userData =
                userProfileApi.getUserProfile(UserProfileRequest(userSettingsRepository.getClientId()))
            // Settings are saved before mapping, so if the mapper fails, the new data stays stored
            // but Error is returned. Missing fields are stored as 0 or as empty strings; for
            // example, a null id is saved as id 0.
            userSettingsRepositoryChange.saveUserData(
                UserProfileData(
                    id = userData.id ?: 0,
                    avatar = userData.avatar.orEmpty(),
                    profileDescription = userData.profileDescription.orEmpty(),
                    username = userData.username.orEmpty(),
                    email = userData.email.orEmpty(),
                )
            )
            val profile = userProfileMapper.map(userData)
            return@withContext UserProfileResult.Success(profile)
        } catch (exception: Exception) {
            return@withContext UserProfileResult.Error(exception)
        }
    }

    override suspend fun deleteUserVideo(fileName: String): DeleteUserVideoResult =
        withContext(dispatcher) {
            try {
                // Success means only that the call returned without throwing; its response is not
                // inspected. The file name is sent as fileId along with the client id.
                userProfileApi.deleteUserVideo(
                    DeleteUserVideoRequest(
                        clientId = userSettingsRepository.getClientId(),
                        fileId = fileName,
                    )
                )
                return@withContext DeleteUserVideoResult.Success
            } catch (exception: Exception) {
                return@withContext DeleteUserVideoResult.Error(exception)
            }
        }

    override suspend fun recoverDeletedProfile(): ProfileRecoveryResult =
        withContext(dispatcher) {
            try {
                // As in deleteUserVideo, the response is ignored, and only a thrown exception
                // produces Error.
                userProfileApi.recoverDeletedProfile(
                    RecoverProfileRequest(clientId = userSettingsRepository.getClientId())
                )
                return@withContext ProfileRecoveryResult.Success
            } catch (exception: Exception) {
                return@withContext ProfileRecoveryResult.Error(exception)
            }
        }
}
