/*
 * Marks notifications as read on the server and reports the outcome as a result value. It runs on
 * the injected dispatcher and sends the stored client id with the param's ids in one request.
 * Success means only that nothing threw; whatever markAsRead returns is ignored.
 */
package com.elriro.component.notification.screen.data

import com.prinotra.vottak.user.settings.repository.get.UserSettingsRepository
import com.elriro.component.notification.screen.data.api.list.dto.NotificationReadRequest
import com.elriro.component.notification.screen.data.api.read.NotificationReadApi
import com.elriro.component.notification.screen.domain.NotificationReadRepository
import com.elriro.component.notification.screen.domain.params.read.NotificationReadParam
import com.elriro.component.notification.screen.domain.params.read.NotificationReadResult
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class NotificationReadRepositoryImpl @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    private val notificationReadApi: NotificationReadApi,
    private val userSettingsRepository: UserSettingsRepository
) : NotificationReadRepository {

    override suspend fun readNotifications(notificationReadParam: NotificationReadParam): NotificationReadResult =
        withContext(dispatcher) {
            // Any Exception, from getClientId or from markAsRead, becomes
            // NotificationReadResult.Error, so callers cannot tell which step failed.
            try {
                notificationReadApi.markAsRead(
                    NotificationReadRequest(
                        clientId = userSettingsRepository.getClientId(),
                        notifications = notificationReadParam.ids
                    )
                )
                NotificationReadResult.Success
            } catch (e: Exception) {
                NotificationReadResult.Error
            }
        }
}
