/*
 * Request for one page of notifications, filtered to the given activity types.
 */
package com.elriro.component.notification.screen.domain.params.list

import com.elriro.component.dictionary.domain.data.model.UserActivityEnum

data class NotificationListParam(
    val activityIds: List<UserActivityEnum>,
    val page: Int,
)
