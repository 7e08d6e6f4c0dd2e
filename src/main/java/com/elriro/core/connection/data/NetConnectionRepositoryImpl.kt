/*
 * Reports whether Internet access over Wi-Fi or cellular is present, as a stream of AVAILABLE and
 * UNAVAILABLE values. register() builds a network request and subscribes this same object with the
 * system ConnectivityManager. The system then calls onAvailable and onLost, and each of them
 * starts a coroutine on the injected dispatcher to emit into a shared flow. That flow hands the
 * latest value to new collectors. Nothing is emitted until register() has run and a matching
 * network event arrives.
 */
package com.elriro.core.connection.data

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

import com.elriro.core.connection.domain.NetConnectionInfo
import com.elriro.core.connection.domain.NetConnectionRepository

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class NetConnectionRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val dispatcher: CoroutineDispatcher
) : ConnectivityManager.NetworkCallback(), NetConnectionRepository {

    /**
     * replay = 1 keeps the latest status, so a collector that starts after a change still gets it
     * at once. Before the first callback the cache is empty and collectors wait.
     */
    private val mutableNetFlow = MutableSharedFlow<NetConnectionInfo>(replay = 1)
    override val netFlow: Flow<NetConnectionInfo> = mutableNetFlow.asSharedFlow()

    override fun register() {
        NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .build()
            .also { request ->
                val systemService = context.getSystemService(Context.CONNECTIVITY_SERVICE)
                    as ConnectivityManager
                // Transport types added to one request are alternatives, so any network that has
                // Internet capability on Wi-Fi or cellular calls back into this object.
                systemService.registerNetworkCallback(request, this)
            }
    }

    override fun onAvailable(network: Network) {
        mutableNetFlow.emitAsync(NetConnectionInfo.AVAILABLE)
    }

    override fun onLost(network: Network) {
        mutableNetFlow.emitAsync(NetConnectionInfo.UNAVAILABLE)
    }

    private fun MutableSharedFlow<NetConnectionInfo>.emitAsync(netConnectionInfo: NetConnectionInfo) {
        // The emit runs in a new coroutine because emit is a suspend call and the callback methods
        // are not.
        CoroutineScope(dispatcher).launch { emit(netConnectionInfo) }
    }
}
