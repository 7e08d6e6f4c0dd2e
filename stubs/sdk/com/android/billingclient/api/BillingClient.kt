/*
 * Stand-in for Google Play Billing (com.android.billingclient:billing-ktx), which can't reach a store
 * here. Plain: only the members the app calls. The store it talks to is StandInStore: it serves the
 * products of a small data file and answers every purchase unpaid (a pending purchase, which the
 * app's server does not accept). Only tests replace that answer.
 */
package com.android.billingclient.api

import android.app.Activity
import android.content.Context

class BillingClient private constructor(private val listener: PurchasesUpdatedListener?) {

    object ProductType {
        const val SUBS = "subs"
    }

    object BillingResponseCode {
        const val OK = 0
        const val BILLING_UNAVAILABLE = 3
        const val ITEM_UNAVAILABLE = 4
    }

    var isReady: Boolean = false
        private set

    fun startConnection(listener: BillingClientStateListener) {
        isReady = true
        listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK))
    }

    /** Asks the store for its answer to this purchase and hands it to the purchases listener. */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        if (StandInStore.offer(params.productDetailsParamsList.first().offerToken) == null) {
            return BillingResult(BillingResponseCode.ITEM_UNAVAILABLE)
        }
        val purchase = StandInStore.answer(params)
        StandInStore.purchases.add(purchase)
        listener?.onPurchasesUpdated(BillingResult(BillingResponseCode.OK), listOf(purchase))
        return BillingResult(BillingResponseCode.OK)
    }

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        fun enablePendingPurchases() = this
        fun build() = BillingClient(listener)
    }

    companion object {
        @JvmStatic
        fun newBuilder(context: Context) = Builder()
    }
}

class BillingResult(val responseCode: Int)

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?)
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected()
}

class ProductDetailsResult(val billingResult: BillingResult, val productDetailsList: List<ProductDetails>?)

class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)

suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult =
    ProductDetailsResult(
        BillingResult(BillingClient.BillingResponseCode.OK),
        StandInStore.products.filter { product ->
            params.productList.any { it.productId == product.productId && it.productType == product.productType }
        },
    )

suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams): PurchasesResult =
    PurchasesResult(BillingResult(BillingClient.BillingResponseCode.OK), StandInStore.purchases.toList())
