/*
 * Outcome of marking notifications read; neither case carries data.
 */
package com.elriro.component.notification.screen.domain.params.read

sealed class NotificationReadResult {
    object Success : NotificationReadResult()

    object Error : NotificationReadResult()
}
