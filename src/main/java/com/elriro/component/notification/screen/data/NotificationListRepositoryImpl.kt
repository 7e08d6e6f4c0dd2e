/*
 * Loads one page of notifications from the network and maps them to domain items. Failure is
 * returned as a result value instead of being thrown. The work runs on the injected dispatcher. It
 * builds a request from the stored client id plus the param's activity ids and page, then passes
 * each response item through NotificationItemMapper.
 */
package com.elriro.component.notification.screen.data

import com.prinotra.vottak.user.settings.repository.get.UserSettingsRepository
import com.elriro.component.notification.screen.data.api.list.NotificationListApi
import com.elriro.component.notification.screen.data.api.list.dto.NotificationListRequest
import com.elriro.component.notification.screen.data.mapper.NotificationItemMapper
import com.elriro.component.notification.screen.domain.NotificationListRepository
import com.elriro.component.notification.screen.domain.params.list.NotificationListLoadResult
import com.elriro.component.notification.screen.domain.params.list.NotificationListParam
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class NotificationListRepositoryImpl @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    private val notificationListApi: NotificationListApi,
    private val userSettingsRepository: UserSettingsRepository,
    private val notificationItemMapper: NotificationItemMapper,
) : NotificationListRepository {
    override suspend fun getNotifications(notificationListParam: NotificationListParam): NotificationListLoadResult =
        withContext(dispatcher) {
            // Any Exception, whether from getClientId, the API call or the mapper, becomes
            // NotificationListLoadResult.Error. No detail about the cause is kept.
            try {
                val notificationListResponse =
                    notificationListApi.getNotifications(
                        NotificationListRequest(
                            clientId = userSettingsRepository.getClientId(),
                            activityIds = notificationListParam.activityIds.map { it.id },
                            page = notificationListParam.page
                        )
                    )
                // Items the mapper returns null for are dropped, so the list can be shorter than
                // data or empty. For example, 10 items with 2 unmappable give Success with 8.
                val notifications = notificationListResponse.data.mapNotNull { notificationItem ->
                    notificationItemMapper.map(notificationItem)
                }
                NotificationListLoadResult.Success(notifications)
            } catch (e: Exception) {
                NotificationListLoadResult.Error
            }
        }
}
