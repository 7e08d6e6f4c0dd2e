package com.elriro.common.legacy.util

import android.content.Context
import android.widget.Toast
import com.elriro.R
import com.elriro.core.connection.domain.NetConnection
import com.elriro.core.connection.domain.NetConnectionInfo
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Handles a failed request of the MVP screens: the user is told, and when the device is offline
 * the request is made again once the connection is back.
 */
@Singleton
class NetworkUtils @Inject constructor(
    @ApplicationContext private val context: Context,
    private val netConnection: NetConnection,
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    fun processError(retry: () -> Unit) {
        scope.launch {
            Toast.makeText(context, R.string.error, Toast.LENGTH_SHORT).show()
            if (netConnection.getNetUpdateFlow().first() == NetConnectionInfo.UNAVAILABLE) {
                netConnection.awaitConnection()
                retry()
            }
        }
    }
}
