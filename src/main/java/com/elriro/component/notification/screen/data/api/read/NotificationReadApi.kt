/*
 * Retrofit call that posts the ids to mark read; it returns no body, so success means only that it
 * did not throw.
 */
package com.elriro.component.notification.screen.data.api.read

import com.elriro.component.notification.screen.data.api.list.dto.NotificationReadRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface NotificationReadApi {
    @POST("app/notification/read")
    suspend fun markAsRead(@Body request: NotificationReadRequest)
}
