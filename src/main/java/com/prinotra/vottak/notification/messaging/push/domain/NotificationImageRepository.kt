/*
 * Loads a push's image by url and reports how the load went.
 */
package com.prinotra.vottak.notification.messaging.push.domain

interface NotificationImageRepository {
    suspend fun loadImage(url: String): ImageLoadStatus
}
