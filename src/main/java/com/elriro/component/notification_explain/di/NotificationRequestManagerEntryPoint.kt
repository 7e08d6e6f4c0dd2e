/*
 * Lets code that Hilt does not inject fetch NotificationRequestManager from a fragment's component
 * through Hilt's EntryPoints.
 */
package com.elriro.component.notification_explain.di

import com.elriro.component.notification_explain.ui.NotificationRequestManager
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

@EntryPoint
@InstallIn(FragmentComponent::class)
interface NotificationRequestManagerEntryPoint {
    val notificationRequestManager: NotificationRequestManager
}
