/*
 * Wraps the app's single BillingClient so callers get a connected client when they need one.
 * Purchase results reach whichever callback is stored at the time they arrive. getClient runs
 * connection attempts one at a time behind a mutex, so callers that arrive together wait for a
 * single setup instead of each starting their own. A failed setup leaves the client unconnected,
 * and the next call tries again.
 */
package com.elriro.component.paywall.billing.billing

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Owns the one BillingClient of the app. Purchase updates go to the callback set with
 * setOnPurchaseUpdated; the client connects on first use.
 */
@Singleton
class BillingClientOwner @Inject constructor(
    @ApplicationContext context: Context,
) {

    /**
     * The listener reads this on each purchase update, so a later setOnPurchaseUpdated call
     * replaces the earlier receiver, and updates that arrive while it is null are dropped.
     */
    private var onPurchaseUpdated: ((BillingResult, List<Purchase>?) -> Unit)? = null

    private val client: BillingClient = BillingClient.newBuilder(context)
        .setListener { billingResult, purchases -> onPurchaseUpdated?.invoke(billingResult, purchases) }
        .enablePendingPurchases()
        .build()

    private val connectMutex = Mutex()

    fun setOnPurchaseUpdated(listener: (BillingResult, List<Purchase>?) -> Unit) {
        onPurchaseUpdated = listener
    }

    /**
     * The connected client, or null when billing is not available.
     */
    suspend fun getClient(): BillingClient? = connectMutex.withLock {
        // A caller that waited on the mutex behind a successful setup returns here without
        // connecting again.
        if (client.isReady) return@withLock client
        // Suspends until setup reports back: a setup code of OK gives true, and any other code, or
        // a disconnect before setup finishes, gives false.
        val connected = suspendCancellableCoroutine { continuation ->
            client.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    // The isActive checks stop a second callback, such as a disconnect arriving
                    // after setup, from resuming the same continuation twice.
                    if (continuation.isActive) {
                        continuation.resume(billingResult.responseCode == BillingClient.BillingResponseCode.OK)
                    }
                }

                override fun onBillingServiceDisconnected() {
                    if (continuation.isActive) continuation.resume(false)
                }
            })
        }
        // A null result lets callers treat billing as unavailable rather than use a client that is
        // not ready.
        if (connected) client else null
    }
}
