/*
 * Retrofit service that posts a NotificationListRequest and suspends until the reply is parsed; a
 * non-2xx reply throws instead of returning.
 */
package com.elriro.component.notification.screen.data.api.list

import com.elriro.component.notification.screen.data.api.list.dto.NotificationListRequest
import com.elriro.component.notification.screen.data.api.list.dto.NotificationListResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface NotificationListApi {
    @POST("app/notification/list")
    suspend fun getNotifications(@Body request: NotificationListRequest): NotificationListResponse
}
